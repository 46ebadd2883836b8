/*
 * Shared helpers for order-push HTTP calls: a request config with 10-second socket and connect
 * timeouts, XML compaction before sending, and formatted success and failure logs.
 */
package cn.ellator.cec.core.util;

import coo.base.util.StringUtils;

import org.apache.http.client.config.RequestConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushUtil {

	private final Logger log = LoggerFactory.getLogger(getClass());

	public RequestConfig getRequestConfig(){
		return RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(10000).build();
	}
	
	public String cleanXml(String xml){
		// Null or empty input gives an empty string; otherwise newlines, carriage returns and tabs
		// are dropped, then spaces between tags are removed, so "<a>\n  <b>" becomes "<a><b>"
		// while spaces inside text stay.
		return StringUtils.isEmpty(xml) ? "" : xml.replaceAll("\n|\r|\t", "").replaceAll("> +<", "><");
	}
	
	public void logReply(String url, String queryString, String replyString, long duration){
		// The duration is printed exactly as given, with no unit added.
		String msg = String.format("订单推送接口[调用成功][耗时：%s]%n[请求地址：%s]%n[请求参数：%s]%n[响应消息：%s]", duration, url, queryString, replyString);
		log.info(msg);
	}
	
	public void logError(String url, String queryString, Throwable ex){
		String msg = String.format("订单推送接口[调用失败]%n[请求地址：%s]%n[请求参数：%s]", url, queryString);
		log.error(msg, ex);
	}

}
