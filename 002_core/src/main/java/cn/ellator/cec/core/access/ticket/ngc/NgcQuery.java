/*
 * Base for NGC requests: holds the action and collects name/value params, in call order, through
 * addParam.
 */
package cn.ellator.cec.core.access.ticket.ngc;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * NGC 接口请求基类：接口动作和请求参数.
 */
public abstract class NgcQuery {

	private String action;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();

	public void setAction(String action) {
		this.action = action;
	}

	public void addParam(String name, String value) {
		// Duplicate names are kept as separate entries; an existing entry is not replaced.
		params.add(new BasicNameValuePair(name, value));
	}
}
