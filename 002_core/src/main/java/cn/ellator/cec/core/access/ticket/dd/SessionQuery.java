/*
 * Builds the request for a cinema's schedule on one date, asking for up to 500 entries starting at
 * offset 0.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.Cinema;

import coo.base.util.DateUtils;

import java.util.Date;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取排期请求类
 */
public class SessionQuery extends DdQuery {

	public SessionQuery(Cinema cinema, Date start) {
		setAction("info/filmshows");
		params.add(new BasicNameValuePair("methodversion", "2"));
		// The cinema id sent comes from getNoGBCode, not from the raw cinema code.
		params.add(new BasicNameValuePair("cinemaid", getNoGBCode(cinema)));

		params.add(new BasicNameValuePair("showdate", DateUtils.format(start)));
		params.add(new BasicNameValuePair("start", "0"));
		params.add(new BasicNameValuePair("num", "500"));
	}

}
