/*
 * Base for DX requests, holding only the action set through setAction.
 */
package cn.ellator.cec.core.access.ticket.dx;

/**
 * DX 接口请求基类：接口动作.
 */
public abstract class DxQuery {

	private String action;

	public void setAction(String action) {
		this.action = action;
	}
}
