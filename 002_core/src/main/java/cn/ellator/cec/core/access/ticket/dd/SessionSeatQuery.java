/*
 * Builds the request for one show's seat states in hall section 1.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.ChannelShow;

import org.apache.http.message.BasicNameValuePair;

public class SessionSeatQuery extends DdQuery {

	public SessionSeatQuery(ChannelShow channelShow) {
		// The show code must contain an underscore; for 12_345 the showid sent is 345.
		setAction("info/cinemahallseats");

		// 排期编码格式为 活动ID_场次ID
		params.add(new BasicNameValuePair("showid", channelShow.getShow().getCode().split("_")[1]));
		params.add(new BasicNameValuePair("hallsectionid", "1"));
	}

}
