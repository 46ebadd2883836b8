/*
 * Base for MTX requests: holds the check parameter string, the token values and the verify info,
 * written as pVerifyInfo.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

/**
 * MTX 接口请求基类：子类以各自的 XStream 写出请求，param 为参与校验信息计算的参数串.
 */
public abstract class MtxQuery {

	/**
	 * Omitted fields stay out of the XML; besides subclass fields, only verifyInfo is written.
	 */
	@XStreamOmitField
	protected String param; // 校验参数串
	@XStreamOmitField
	protected String tokenId;
	@XStreamOmitField
	protected String token;
	@XStreamAlias("pVerifyInfo")
	private String verifyInfo;

	public abstract XStream getXstream();

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setVerifyInfo(String verifyInfo) {
		this.verifyInfo = verifyInfo;
	}
}
