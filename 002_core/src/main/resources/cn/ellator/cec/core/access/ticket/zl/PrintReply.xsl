<?xml version="1.0" encoding="UTF-8"?>
<!-- QueryPrint.aspx：MCL/Order(@No, @PrintNo, @Printed)/Ticket(@Seat, @No) 转为 PrintReply -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/MCL">
		<reply>
			<result><xsl:value-of select="Result"/></result>
			<message><xsl:value-of select="Message"/></message>
			<cinemaOrderCode><xsl:value-of select="Order/@No"/></cinemaOrderCode>
			<printCode><xsl:value-of select="Order/@PrintNo"/></printCode>
			<printed><xsl:value-of select="Order/@Printed"/></printed>
			<tickets>
				<xsl:for-each select="Order/Ticket">
					<ticket>
						<seatCode><xsl:value-of select="@Seat"/></seatCode>
						<ticketCode><xsl:value-of select="@No"/></ticketCode>
					</ticket>
				</xsl:for-each>
			</tickets>
		</reply>
	</xsl:template>
</xsl:stylesheet>
