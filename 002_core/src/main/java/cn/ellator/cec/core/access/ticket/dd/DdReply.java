/*
 * Base for DD replies, holding only the returned status text.
 */
package cn.ellator.cec.core.access.ticket.dd;

/**
 * 大地接口响应基类.
 */
public abstract class DdReply {

	private String status;// 返回状态

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
