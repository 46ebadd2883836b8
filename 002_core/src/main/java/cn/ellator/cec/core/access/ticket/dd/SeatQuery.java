/*
 * Builds the "info/cinemahallphysicalseats" request for a hall's seats, sending the cinema id that
 * getNoGBCode derives from the hall's cinema and the hall's own code.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.Hall;

import org.apache.http.message.BasicNameValuePair;

/**
 * 座位信息查询请求.
 */
public class SeatQuery extends DdQuery {

    public SeatQuery(Hall hall) {
        setAction("info/cinemahallphysicalseats");
        params.add(new BasicNameValuePair("cinemaid", getNoGBCode(hall.getCinema())));
        params.add(new BasicNameValuePair("hallid", hall.getCode()));
    }
}
