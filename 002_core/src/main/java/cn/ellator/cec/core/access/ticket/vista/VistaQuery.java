/*
 * Base class for the request builders. Subclasses set an action path, add header, body and query
 * name-value pairs, and may put a request DTO in reqBaseDto. The lists are mutable and returned
 * directly, so wrappers such as VistaServiceQuery can add to them after construction.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.ReqBaseDto;
import cn.ellator.cec.core.entity.Cinema;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class VistaQuery {

	private String action;
	protected List<NameValuePair> headParams = new ArrayList<NameValuePair>();// 头参数列表
	protected List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();// 包参数列表
	protected List<NameValuePair> queryParams = new ArrayList<NameValuePair>();// 查询参数列表

	/**
	 * Null unless a subclass assigns it. Of the queries shown here, only SubmitOrderQuery does.
	 */
	protected ReqBaseDto reqBaseDto;

	/**
	 * Reads the cinema code used in filters and paths from the cinema's "noGB" ticket setting.
	 */
	public String getNoGBCode(Cinema cinema) {
		return cinema.getTicketSettingsParams("noGB");
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	public List<NameValuePair> getQueryParams() {
		return queryParams;
	}

	public List<NameValuePair> getHeadParams() {
		return headParams;
	}

	public List<NameValuePair> getBodyParams() {
		return bodyParams;
	}

	public void addHeadParam(String name, String value) {
		headParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParam(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addQueryParam(String name, String value) {
		queryParams.add(new BasicNameValuePair(name, value));
	}

	public ReqBaseDto getReqBaseDto() {
		return reqBaseDto;
	}

}
