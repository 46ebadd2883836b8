/*
 * Holds the session list that Jackson maps from the reply's "value" array and turns it into Show
 * entities or a single session id. Only sessions with free seats and sales allowed are used by
 * either method.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.ShowVo;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.enums.Provider;

import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.util.CollectionUtils;
import coo.base.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 场次查询
 * 
 */
public class SessionReply extends VistaReply {

	@JsonProperty("odata.metadata")
	public String metaData;
	
	/**
	 * 场次列表
	 */
	@JsonProperty("value")
	private List<ShowVo> shows = new ArrayList<ShowVo>();

	public List<Show> getShows(Cinema cinema) {
		List<Show> planShows = new ArrayList<Show>();
		if (CollectionUtils.isNotEmpty(shows)) {
			Show planShow = null;
			for (ShowVo show : shows) {
				// Sessions with no free seats or with ticket sales disabled are dropped, so the
				// result can be empty even when the reply is not.
				if (show.getSeatsAvailable() > 0 && show.allowTicketSales) {
					planShow = new Show();
					planShow.setProvider(Provider.VI);
					planShow.setCinema(cinema);
					planShow.setCode(show.getScheduledFilmId());
					planShow.setFilmCode(show.getSessionId());
					// The showtime text must match this pattern exactly, with no time zone or
					// fractional seconds.
					Date date = DateUtils.parse(show.getShowtime(), "yyyy-MM-dd'T'HH:mm:ss");
					planShow.setShowTime(date);
					// A new Hall is built for every show, so two shows in the same screen get
					// separate Hall objects that carry the same code.
					Hall hall = new Hall();
					hall.setCode(show.getScreenNumber());
					hall.setName(show.getScreenName());
					hall.setCinema(cinema);
					planShow.setHall(hall);
					planShows.add(planShow);
				}
			}
		}
		return planShows;
	}
	
	public String getHallSessionId(Hall hall){
		if (CollectionUtils.isNotEmpty(shows)) {
			for (ShowVo show : shows) {
				// hall.getCode() must not be null, or this comparison throws.
				if(hall.getCode().equals(show.getScreenNumber())){
					if(show.getSeatsAvailable() > 0 && show.allowTicketSales){
						return show.getSessionId();
					}
				}
			}
		}
		// Returns the hall's remark when the list is empty or no saleable session matches the
		// hall's screen number.
		return hall.getRemark();
	}

}
