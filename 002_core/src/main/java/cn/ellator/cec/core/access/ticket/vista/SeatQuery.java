/*
 * Builds a seat-plan request path from a cinema id and a session id, with three ways of finding
 * the session.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Hall;

public class SeatQuery extends VistaQuery {

	public SeatQuery(Hall hall) {
		String noGBCode = getNoGBCode(hall.getCinema());
		// Reads the session id that CinemaReply stored in the hall remark.
		String sessionId = hall.getRemark();
		setAction("RESTData.svc/cinemas/" + noGBCode + "/sessions/" + sessionId + "/seat-plan");
	}
	
	public SeatQuery(Hall hall,String sessionId){
		String noGBCode = getNoGBCode(hall.getCinema());
		setAction("RESTData.svc/cinemas/" + noGBCode + "/sessions/" + sessionId + "/seat-plan");
	}
	
	public SeatQuery(ChannelShow show) {
		String noGBCode = getNoGBCode(show.getCinema());
		// Takes the part of the show code before the first underscore as the session id, the same
		// split LockSeatQuery uses.
		String sessionId = show.getShowCode().split("_")[0];
		
		setAction("RESTData.svc/cinemas/" + noGBCode + "/sessions/" + sessionId + "/seat-plan");
	}

}
