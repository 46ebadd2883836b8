/*
 * Turns a seat-map reply into Seat entities. getSeats maps each SeatVo's type code, builds a seat
 * code and copies the other fields. It then mirrors every seat's coordinates against the largest x
 * and y seen, which flips the grid on both axes.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.SeatVo;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.enums.SeatType;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import coo.base.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("data")
public class SeatReply extends DdReply {
	
	@JsonProperty("data")
	private List<SeatVo> seats = new ArrayList<>();
	/**
	 * 获取座位列表
	 * @return 座位
	 */
	public List<Seat> getSeats() {
		List<Seat> seatlist = new ArrayList<>();
		Integer maxColumn = 0;
		Integer maxRow = 0;
		
		for (SeatVo seatdata : seats) {
			Seat seat = new Seat();
			// N and W both become NORMAL, and L and R become LOVE; any other code leaves the type
			// unset.
			if(seatdata.getType().equals("N")){
				seat.setType(SeatType.NORMAL);
			}else if(seatdata.getType().equals("W")){
				seat.setType(SeatType.NORMAL);
			}else if(seatdata.getType().equals("L") || seatdata.getType().equals("R")){
				seat.setType(SeatType.LOVE);
			}
			// Group, row and column are joined by underscores, so group A, row 3, column 5 gives
			// A_3_5.
			seat.setCode(seatdata.getGroupCode()+"_"+seatdata.getRowNum()+"_"+seatdata.getColNum());
			BeanUtils.copyFields(seatdata, seat,"type");
			if(seatdata.getyCoord()>maxColumn){
				maxColumn = seatdata.getyCoord();
			}
			if(seatdata.getxCoord()>maxRow){
				maxRow = seatdata.getxCoord();
			}
			seatlist.add(seat);
		}
		// 坐标翻转
		for (Seat seat : seatlist) {
			// Mirrors within 1..max: with maxRow 10, x 1 becomes 10 and x 10 becomes 1.
			Integer x = maxRow-seat.getXCoord()+1;
			Integer y = maxColumn-seat.getYCoord()+1;
			
			seat.setXCoord(x);
			seat.setYCoord(y);
		}
		return seatlist;
	}
	public void setSeats(List<SeatVo> seats) {
		this.seats = seats;
	}
	
	
	
}
