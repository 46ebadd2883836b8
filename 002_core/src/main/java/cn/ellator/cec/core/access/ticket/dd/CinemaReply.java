/*
 * Turns a film-show query reply into a Cinema with its halls. The "data" array is bound to DataVo
 * entries, and getCinema(code) builds the halls from the shows those entries carry.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.DataVo;
import cn.ellator.cec.core.access.ticket.dd.vo.DdShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;

import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 影院查询响应.
 */
public class CinemaReply extends DdReply {

	private Cinema cinema = new Cinema();

    @JsonProperty("data")
    private List<DataVo> datavo = new ArrayList<DataVo>();
    
    private List<DdShow> shows = new ArrayList<DdShow>();

	

	/**
	 * Each entry's show is added to shows, and the hall list is then rebuilt from every show
	 * gathered so far, copying code, name, seat count and cinema from each show's hall. Returns
	 * null unless the held cinema's code equals the requested one.
	 */
	public Cinema getCinema(String code) {
		
		Map<String, Hall> halls = new HashMap<String, Hall>();

		if (CollectionUtils.isNotEmpty(datavo)) {

            for (DataVo show : datavo) {
            	List<Hall> halllist=new ArrayList<Hall>();
            	shows.add(show.ddShowList);
            	cinema.setCode(code);
            	for(DdShow show2:shows){
            		Hall hall=new Hall();
            		hall.setCinema(cinema);
            		hall.setCode(show2.getHall().getCode());
            		hall.setName(show2.getHall().getName());
            		hall.setSeatCount(show2.getHall().getSeatCount());
            		hall.setCinema(show2.getCinema());
            		halllist.add(hall);
            		cinema.setHalls(halllist);
            	}
            	
            }                
    
		
            
		}
		
		if (code.equals(cinema.getCode())) {
			// 影院厅
			for (Hall hall : cinema.getHalls()) {
				// Keyed by hall code, so several shows in one hall collapse into one Hall; shows
				// in halls 1, 1 and 2 leave two halls, with the later hall 1 kept.
				halls.put(hall.getCode(), hall);
			}
			List<Hall> hallList = new ArrayList<Hall>();
			for (Hall hall : halls.values()) {
				hallList.add(hall);
			}
			cinema.setHalls(hallList);

			return cinema;
		}

		return null;
    }

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}
}
