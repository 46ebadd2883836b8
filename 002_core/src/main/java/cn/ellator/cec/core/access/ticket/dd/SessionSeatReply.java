/*
 * Maps a seat-state reply into ShowSeat models. getShowSeat rebuilds the shared showSeats list
 * from scratch on every call, with one seat per DataVo. getShowSeats rebuilds the list, then drops
 * seats whose status is not among those requested. Both return that same list object, so a later
 * call clears and refills a list a caller may still hold.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.DataVo;
import cn.ellator.cec.core.access.ticket.dd.vo.ShowSeatVo;
import cn.ellator.cec.core.enums.SeatType;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.util.BeanUtils;
import coo.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SessionSeatReply extends DdReply {

	@JsonProperty("data")
	private List<DataVo> datavo = new ArrayList<DataVo>();
	private List<ShowSeatVo> seatVo = new ArrayList<ShowSeatVo>();
	private List<ShowSeat> showSeats = new ArrayList<ShowSeat>();  
	  
	  
	/**
	 * 获取座位列表
	 * @return 座位
	 */
	public List<ShowSeat> getShowSeat() {
		ShowSeat showSeat = null;
		// Clearing here stops repeated calls from duplicating seats, and this includes a list set
		// through setShowSeats.
		showSeats.clear();
		if (CollectionUtils.isNotEmpty(datavo)) {
			for (DataVo dataVo : datavo) {
				seatVo.clear();
				seatVo.add(dataVo.seatVo);
			
				for (ShowSeatVo seatvo : seatVo) {
					 showSeat= new ShowSeat(); 
					 if(seatvo.getType().equals("N")){
							showSeat.setType(SeatType.NORMAL); 
						}else if(seatvo.getType().equals("W")){
							showSeat.setType(SeatType.NORMAL); 
						}else if(seatvo.getType().equals("L") || seatvo.getType().equals("R")){
							showSeat.setType(SeatType.LOVE); 
						}
					 	// Only status F is sellable; every other value marks the seat disabled.
					 	if(seatvo.getStatus().equals("F")){
					 		showSeat.setStatus(SellStatus.ENABLED);
					 	}else{
					 		showSeat.setStatus(SellStatus.DISABLED);
					 	}
					 	showSeat.setCode(seatvo.getGroupCode()+"_"+seatvo.getRowNum()+"_"+seatvo.getColNum());
					 	// Type, status and code are excluded so the values set above are not
					 	// overwritten.
					 	BeanUtils.copyFields(seatvo, showSeat,"type,status,code");
					 	showSeats.add(showSeat);
				}
			}
		}
		return showSeats;
	}
	
	/**
	 * 获取座位列表
	 * @param status 状态参数
	 * @return 座位
	 */
	public List<ShowSeat> getShowSeats(SellStatus... status) {
		getShowSeat();
		Iterator<ShowSeat> showSeatIterator = showSeats.iterator();
		// 不传参默认返回全部座位
		if (CollectionUtils.isNotEmpty(status)) {
			while (showSeatIterator.hasNext()) {
				ShowSeat seat = showSeatIterator.next();
				if (!CollectionUtils.contains(status, seat.getStatus())) {
					showSeatIterator.remove();
				}
			}
		}
		return showSeats;
	}
	public void setShowSeats(List<ShowSeat> showSeats) {
		this.showSeats = showSeats;
	}


	
	
	
}
