/*
 * A plain unit test with no Spring context. The expected string is the input with the \r\n, the
 * \n, the two-space indent and the tab before the closing tag removed.
 */
package cn.ellator.cec.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PushUtilTest {

	/** 去掉换行与标签间的缩进，属性间与文本中的空格保留 */
	@Test
	public void cleanXmlKeepsAttributesAndText() {
		assertEquals("<?xml version=\"1.0\"?><order code=\"T1\"><film>流浪 地球</film></order>", new PushUtil()
				.cleanXml("<?xml version=\"1.0\"?>\r\n<order code=\"T1\">\n  <film>流浪 地球</film>\n\t</order>"));
	}
}
