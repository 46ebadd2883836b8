/*
 * Base for HFH requests, holding only the method name set through setMethod.
 */
package cn.ellator.cec.core.access.ticket.hfh;

/**
 * 惠风和接口请求基类：接口方法.
 */
public abstract class HfhQuery {

	private String method;

	public void setMethod(String method) {
		this.method = method;
	}
}
