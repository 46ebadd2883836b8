/*
 * Base for DD requests: holds the action and a list of name/value params that subclasses fill.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.Cinema;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 大地接口请求基类：接口动作和请求参数.
 */
public abstract class DdQuery {

	private String action;
	protected List<NameValuePair> params = new ArrayList<NameValuePair>();// 请求参数列表

	/**
	 * 取影院在售票设置中的国标编码.
	 */
	public String getNoGBCode(Cinema cinema) {
		// Reads the noGB entry from the cinema's ticket settings params; the result is null-safe
		// only as far as Cinema makes it.
		return cinema.getTicketSettingsParams("noGB");
	}

	public void setAction(String action) {
		this.action = action;
	}
}
