/*
 * Holds the show list that a shared static XStream reads from transformed XML, and turns each
 * entry into a Show for a given cinema. The static block maps the root element reply to this class
 * and each session element to MCLSessionVo, and these entries fill the sessions list. getShows
 * walks that list in order and builds one new Show per entry, copying codes, names, time, duration
 * and prices.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.zl.vo.MCLSessionVo;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Film;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Show;

import com.thoughtworks.xstream.XStream;

import coo.base.util.DateUtils;
import coo.core.xstream.GenericXStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 场次表应答，由 SessionReply.xsl 转换
 */
public class SessionReply extends ZlReply {

	private static XStream xstream = new GenericXStream();

	static {
		xstream.alias("reply", SessionReply.class);
		xstream.alias("session", MCLSessionVo.class);
	}

	private List<MCLSessionVo> sessions = new ArrayList<MCLSessionVo>();

	@Override
	XStream getXstream() {
		return xstream;
	}

	public List<Show> getShows(Cinema cinema) {
		List<Show> shows = new ArrayList<Show>();
		for (MCLSessionVo vo : sessions) {
			Show show = new Show();
			show.setCinema(cinema);
			show.setCode(vo.code);
			show.setFilmCode(vo.filmCode);
			// Film and Hall are new objects that carry only codes and names, so two sessions with
			// the same film code still get two separate Film instances.
			Film film = new Film();
			film.setCode(vo.filmCode);
			film.setName(vo.filmName);
			show.setFilm(film);
			Hall hall = new Hall();
			hall.setCinema(cinema);
			hall.setCode(vo.hallCode);
			hall.setName(vo.hallName);
			show.setHall(hall);
			show.setShowTime(DateUtils.parse(vo.showTime, DateUtils.SECOND));
			show.setDuration(vo.duration);
			show.setStdPrice(vo.stdPrice);
			show.setMinPrice(vo.minPrice);
			shows.add(show);
		}
		return shows;
	}
}
