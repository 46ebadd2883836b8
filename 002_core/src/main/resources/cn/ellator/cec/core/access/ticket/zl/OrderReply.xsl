<?xml version="1.0" encoding="UTF-8"?>
<!-- QueryOrder.aspx：MCL/Order(@No, @RefClient, @Status, @PrintNo) 转为 OrderReply -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/MCL">
		<reply>
			<result><xsl:value-of select="Result"/></result>
			<message><xsl:value-of select="Message"/></message>
			<code><xsl:value-of select="Order/@RefClient"/></code>
			<cinemaOrderCode><xsl:value-of select="Order/@No"/></cinemaOrderCode>
			<status><xsl:value-of select="Order/@Status"/></status>
			<printCode><xsl:value-of select="Order/@PrintNo"/></printCode>
		</reply>
	</xsl:template>
</xsl:stylesheet>
