/*
 * Builds the "info/filmshows" request for one cinema id, asking with method version 2 for today's
 * shows (date from DateUtil), starting at offset 0 and taking up to 500.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.util.DateUtil;

import org.apache.http.message.BasicNameValuePair;

/**
 * 影院查询请求.
 */
public class CinemaQuery extends DdQuery {

    public CinemaQuery(String noGB) {
        setAction("info/filmshows");
        params.add(new BasicNameValuePair("methodversion", "2"));
        params.add(new BasicNameValuePair("cinemaid", noGB));
        params.add(new BasicNameValuePair("showdate", DateUtil.getToday()));
        params.add(new BasicNameValuePair("start", "0"));
        params.add(new BasicNameValuePair("num", "500"));
    }

}
