/*
 * Builds a cinema-info request to the queryCinema.xml action, carrying the given cinema code as
 * its cinemaCode parameter.
 */
package cn.ellator.cec.core.access.ticket.ngc;

/**
 * 影院信息查询
 *
 */
public class CinemaQuery extends NgcQuery {

	public CinemaQuery(String cinemaCode) {
		super();
		setAction("queryCinema.xml");
		addParam("cinemaCode", cinemaCode);
	}
}
