/*
 * Builds a WY request: an action plus an ordered list of query params, whose URL-encoded form is
 * also the string that gets signed. channelId and from are kept both as fields and inside the
 * param list; their setters overwrite any entries already added under those names.
 */
package cn.ellator.cec.core.access.ticket.wy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * WY接口请求：接口动作与查询参数
 */
public class WyQuery {
	private String action;
	protected List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
	private String channelId;
	private String from;

	public void addQueryParam(String name, String value) {
		queryParams.add(new BasicNameValuePair(name, value));
	}

	/**
	 * 查询参数拼成的串（URL编码），即被签名的串
	 */
	public String getQueryParamStr() {
		// Example: params a=1 and b="x y" give a=1&b=x+y. Insertion order is kept, so the
		// signature depends on the order in which params were added.
		return URLEncodedUtils.format(queryParams, StandardCharsets.UTF_8);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
		// Only replaces existing channelId entries; if none was added, the list is unchanged.
		replaceQueryParam("channelId", channelId);
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
		replaceQueryParam("from", from);
	}

	/**
	 * 查询在构造时已加入 channelId、from（那时尚为空），WyServiceQuery 设置它们时更新已加入的参数值
	 */
	private void replaceQueryParam(String name, String value) {
		// ListIterator.set swaps each matching entry in place, so its position in the signed
		// string stays the same.
		for (ListIterator<NameValuePair> it = queryParams.listIterator(); it.hasNext();) {
			if (name.equals(it.next().getName())) {
				it.set(new BasicNameValuePair(name, value));
			}
		}
	}
}
