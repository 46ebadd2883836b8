<?xml version="1.0" encoding="UTF-8"?>
<!-- xml/cloud/mclsession.xml：MCLSessions/Session 的属性转为 SessionReply -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="/MCLSessions">
		<reply>
			<sessions>
				<xsl:for-each select="Session">
					<session>
						<code><xsl:value-of select="@Id"/></code>
						<hallCode><xsl:value-of select="@HallNo"/></hallCode>
						<hallName><xsl:value-of select="@HallName"/></hallName>
						<filmCode><xsl:value-of select="@FilmNo"/></filmCode>
						<filmName><xsl:value-of select="@FilmName"/></filmName>
						<showTime><xsl:value-of select="@Time"/></showTime>
						<duration><xsl:value-of select="@Duration"/></duration>
						<stdPrice><xsl:value-of select="@Price"/></stdPrice>
						<minPrice><xsl:value-of select="@LowestPrice"/></minPrice>
					</session>
				</xsl:for-each>
			</sessions>
		</reply>
	</xsl:template>
</xsl:stylesheet>
