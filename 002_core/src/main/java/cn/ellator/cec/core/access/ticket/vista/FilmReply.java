/*
 * Reads the Vista film list from the JSON value array and indexes it by ScheduledFilmId.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.FilmVo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维坦排期电影应答
 */
public class FilmReply extends VistaReply {

	@JsonProperty("value")
	private List<FilmVo> films = new ArrayList<FilmVo>();

	/**
	 * 以ScheduledFilmId为键的排期电影
	 */
	public Map<String, FilmVo> getFilmsMap() {
		// A new map is built on every call. On duplicate ids the later film wins, and a null id
		// becomes a null key.
		Map<String, FilmVo> filmsMap = new HashMap<String, FilmVo>();
		for (FilmVo film : films) {
			filmsMap.put(film.getScheduledFilmId(), film);
		}
		return filmsMap;
	}
}
