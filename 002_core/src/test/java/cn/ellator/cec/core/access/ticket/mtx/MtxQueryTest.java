/*
 * Checks that HallQuery's XStream writes its aliased element names in order; removing whitespace
 * between tags makes the check ignore pretty-print indentation.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MtxQueryTest {

	@Test
	public void hallQueryIsWrittenWithItsAliases() {
		HallQuery query = new HallQuery("C1");
		query.setTokenId("T1");
		query.setVerifyInfo("V1");
		assertEquals("<GetHall><pCinemaID>C1</pCinemaID><pTokenID>T1</pTokenID><pVerifyInfo>V1</pVerifyInfo>"
				+ "</GetHall>", query.getXstream().toXML(query).replaceAll(">\\s+<", "><"));
	}
}
