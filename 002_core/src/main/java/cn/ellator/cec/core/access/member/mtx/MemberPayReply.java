/*
 * Holds the reply to a member card payment: a trade number, a result status and a deducted amount,
 * all kept as text. Each field starts as an empty string, so a field missing from the reply reads
 * as "" rather than null.
 */
package cn.ellator.cec.core.access.member.mtx;

public class MemberPayReply extends MTXReply {
	private String tradeNo = "";// 交易单号
	private String resultStatus = "";// 返回编码
	private String deductMoney = "";

	public MemberPayReply() {
		// Registers "CardPay" as the element name for this class on the xstream instance inherited
		// from MTXReply.
		xstream.alias("CardPay", MemberPayReply.class, MTXReply.class);
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getDeductMoney() {
		return deductMoney;
	}

	public void setDeductMoney(String deductMoney) {
		this.deductMoney = deductMoney;
	}

}
