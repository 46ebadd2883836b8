/*
 * Turns a reply XML into another XML by applying an XSL stylesheet that is looked up by name next
 * to a given class.
 */
package cn.ellator.cec.core.access.ticket.converter;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 应答 XML 的 XSL 转换
 */
public class XsltUtils {

	/**
	 * 用「应答类名.xsl」（放在服务应答类所在的包下）转换应答 XML
	 */
	public static String transform(String xml, Class<?> serviceReplyClass, Class<?> replyClass) throws Exception {
		// Example: replyClass CinemaReply gives CinemaReply.xsl, which is resolved relative to the
		// package of serviceReplyClass.
		String xslName = replyClass.getSimpleName() + ".xsl";
		// try-with-resources closes the stylesheet stream, including when the transform throws.
		try (InputStream xsl = serviceReplyClass.getResourceAsStream(xslName)) {
			if (xsl == null) {
				throw new IllegalStateException("未找到应答转换文件：" + xslName);
			}
			StringWriter writer = new StringWriter();
			// A new factory and transformer are created on every call, so calls share no
			// transformer state.
			TransformerFactory.newInstance().newTransformer(new StreamSource(xsl))
					.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
			return writer.toString();
		}
	}
}
