/*
 * Builds an unfiltered JSON OData request for the ScheduledFilms collection.
 */
package cn.ellator.cec.core.access.ticket.vista;

/**
 * 维坦电影请求报文
 *
 */
public class FilmQuery extends VistaQuery {

	public FilmQuery() {
		setAction("OData.svc/ScheduledFilms");
		addQueryParam("$format", "json");
	}
}
