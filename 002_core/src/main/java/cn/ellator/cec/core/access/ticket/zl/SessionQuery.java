/*
 * Builds a session-table query whose only setting is the XML resource path given to setMethod.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.Cinema;

import java.util.Date;

/**
 * 场次查询：影院的场次表整表取回，不带参数
 */
public class SessionQuery extends ZlQuery {

	public SessionQuery(Cinema cinema, Date startDate, Date endDate, String cinemaCode) {
		setMethod("xml/cloud/mclsession.xml");
	}
}
