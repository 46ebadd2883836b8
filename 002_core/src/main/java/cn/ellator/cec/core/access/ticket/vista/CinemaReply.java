/*
 * Maps the Vista session list from a JSON reply into a Cinema and its halls. Jackson fills shows
 * from the value array; getCinema(code) then keeps sessions that have seats left and allow sales,
 * turns each into a Hall, and collapses halls that share a screen number.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.ShowVo;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;

import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaReply extends VistaReply {

	/**
	 * Created once and reused, so each call to getCinema(code) replaces the halls on the same
	 * instance.
	 */
	private Cinema cinema=new Cinema();
	
	@JsonProperty("odata.metadata")
	public  String metaData;
	
	@JsonProperty("value")
	private List<ShowVo> shows=new ArrayList<ShowVo>();

	public Cinema getCinema(String code) {
		Map<String, Hall> halls = new HashMap<String, Hall>();
		List<Hall> halllist = new ArrayList<Hall>();
		// With no sessions the code is not set, and the cinema gets an empty hall list.
		if (CollectionUtils.isNotEmpty(shows)) {
			cinema.setCode(code);
			for (ShowVo show : shows) {
				if (show.getSeatsAvailable() > 0 && show.allowTicketSales) {
					Hall hall = new Hall();
					hall.setCinema(cinema);
					hall.setCode(show.getScreenNumber());
					hall.setName(show.getScreenName());
					// The session id is stored in the hall remark; SeatQuery(Hall) reads it back
					// to build the seat-plan path.
					hall.setRemark(show.getSessionId());
					halllist.add(hall);
				}
			}
		}
		
		for (Hall hall : halllist) {
			// A later session on the same screen number overwrites an earlier one. Two qualifying
			// sessions on screen 3 leave one hall, whose remark holds the second session's id.
			halls.put(hall.getCode(), hall);
		}

		// halllist中可能存在相同元素，因此按照code去重。
		List<Hall> uniqueHallList = new ArrayList<Hall>();
		// HashMap iteration has no defined order, so hall order need not match session order.
		for (Hall hall : halls.values()) {
			uniqueHallList.add(hall);
		}
		cinema.setHalls(uniqueHallList);
		return cinema;
	}
	
	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

}
