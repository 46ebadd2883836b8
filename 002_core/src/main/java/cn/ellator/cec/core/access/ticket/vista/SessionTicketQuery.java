/*
 * Builds a REST request for the ticket types of one session at the show's cinema, filtered to the
 * "DYW" sales channel. It sets no request DTO.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.entity.Show;

/**
 * 场次票种查询
 * 
 */
public class SessionTicketQuery extends VistaQuery {

	public SessionTicketQuery(Show show, String sessionId) {
		String code = getNoGBCode(show.getCinema());
		String channel="DYW";
		setAction("RESTData.svc/cinemas/" + code + "/sessions/" + sessionId + "/tickets");
		addQueryParam("salesChannelFilter", channel);
	}

}
