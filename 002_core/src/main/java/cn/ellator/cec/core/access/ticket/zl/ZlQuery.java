/*
 * Base for request objects: each subclass constructor sets the method path and appends name/value
 * pairs that are sent as GET parameters.
 */
package cn.ellator.cec.core.access.ticket.zl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 影院网络售票系统请求：方法路径及 GET 参数
 */
public abstract class ZlQuery {

	private String method;

	protected List<NameValuePair> params = new ArrayList<NameValuePair>();

	/**
	 * Appends without any check, so a repeated name produces two pairs, kept in insertion order.
	 */
	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public List<NameValuePair> getParams() {
		return params;
	}
}
