<?xml version="1.0" encoding="UTF-8"?>
<!-- CinemaInfo.aspx：MCL/Cinema(@No, @Name)/Hall(@No, @Name, @Seats) 转为 CinemaReply -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/MCL">
		<reply>
			<result><xsl:value-of select="Result"/></result>
			<message><xsl:value-of select="Message"/></message>
			<name><xsl:value-of select="Cinema/@Name"/></name>
			<halls>
				<xsl:for-each select="Cinema/Hall">
					<hall>
						<code><xsl:value-of select="@No"/></code>
						<name><xsl:value-of select="@Name"/></name>
						<seatCount><xsl:value-of select="@Seats"/></seatCount>
					</hall>
				</xsl:for-each>
			</halls>
		</reply>
	</xsl:template>
</xsl:stylesheet>
