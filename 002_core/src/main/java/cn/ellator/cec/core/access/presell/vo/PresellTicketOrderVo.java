/*
 * Carries one presale ticket order as plain fields with getters and setters: the order and channel
 * codes, the show time as text, the settlement and standard prices, the status, and the print and
 * verify codes. Nothing is parsed or checked here.
 */
package cn.ellator.cec.core.access.presell.vo;

public class PresellTicketOrderVo {
	/**
	 * 订单号
	 */
	private String code;

	/**
	 * 渠道订单号
	 */
	private String channelOrderCode;

	/**
	 * 渠道场次编码
	 */
	private String channelShowCode;

	/**
	 * 放映时间 yyyy-MM-dd HH:mm:ss
	 */
	private String showTime;

	/**
	 * 结算价
	 */
	private Double settlePrice;

	/**
	 * 标准价
	 */
	private Double stdPrice;

	/**
	 * 订单状态值
	 */
	private String status;

	/**
	 * 取票码
	 */
	private String printCode;

	/**
	 * 验证码
	 */
	private String verifyCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getChannelOrderCode() {
		return channelOrderCode;
	}

	public void setChannelOrderCode(String channelOrderCode) {
		this.channelOrderCode = channelOrderCode;
	}

	public String getChannelShowCode() {
		return channelShowCode;
	}

	public void setChannelShowCode(String channelShowCode) {
		this.channelShowCode = channelShowCode;
	}

	/**
	 * Returns the text exactly as it was set; any string is accepted, and nothing here checks the
	 * format.
	 */
	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	/**
	 * Returns a boxed value that is null until setSettlePrice is called, so unboxing it without a
	 * check throws NullPointerException.
	 */
	public Double getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(Double settlePrice) {
		this.settlePrice = settlePrice;
	}

	public Double getStdPrice() {
		return stdPrice;
	}

	public void setStdPrice(Double stdPrice) {
		this.stdPrice = stdPrice;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stored as free text; this setter does not check the value against any order status.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getPrintCode() {
		return printCode;
	}

	public void setPrintCode(String printCode) {
		this.printCode = printCode;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
