/*
 * Converts Vista's seat layout reply into hall seats and per-show seat states. getSeats builds
 * hall seats and flips their coordinates within each area. getShowSeat fills a shared list with
 * raw coordinates, which getShowSeats then filters by sell status. Both builders map seat style 0
 * to NORMAL and any other style to LOVE, and status 0 to enabled.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.AreaVo;
import cn.ellator.cec.core.access.ticket.vista.vo.LayoutVo;
import cn.ellator.cec.core.access.ticket.vista.vo.RowVo;
import cn.ellator.cec.core.access.ticket.vista.vo.SeatVo;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.enums.EnabledStatus;
import cn.ellator.cec.core.enums.SeatType;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import coo.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@XStreamAlias("data")
public class SeatReply extends VistaReply {

	/**
	 * Null when the JSON lacks SeatLayoutData; each method then returns an empty list or zero.
	 */
	@JsonProperty("SeatLayoutData")
	private LayoutVo layoutData;
	
	/**
	 * Reused across calls: getShowSeat clears and refills it, and both show-seat methods return
	 * this same list, so a result from an earlier call changes on the next one.
	 */
	private List<ShowSeat> showSeats=new ArrayList<ShowSeat>();

	public List<Seat> getSeats() {
		List<Seat> seatlist = new ArrayList<Seat>();
		if(layoutData!=null){
			for (AreaVo area : layoutData.getAreas()) {
				// The maxima start at 0 and are kept per area, so the flip below uses each area's
				// own extent.
				Integer maxColumn = 0;
				Integer maxRow = 0;
				List<Seat> areaSeatlist=new ArrayList<Seat>();
				for (RowVo row : area.getRows()) {
					for (SeatVo seatVo : row.getSeats()) {
						Seat seat = new Seat();
						if ("0".equals(seatVo.getSeatStyle())) {
							seat.setType(SeatType.NORMAL);
						} else {
							seat.setType(SeatType.LOVE);
						}
						if ("0".equals(seatVo.getStatus())) {
							seat.setStatus(EnabledStatus.ENABLED);
						} else {
							seat.setStatus(EnabledStatus.DISABLED);
						}
						seat.setXCoord(seatVo.getPosition().getColumnIndex());
						seat.setYCoord(seatVo.getPosition().getRowIndex());	
						if(seatVo.getPosition().getColumnIndex()>maxColumn){
							maxColumn=seatVo.getPosition().getColumnIndex();
						}
						if(seatVo.getPosition().getRowIndex()>maxRow){
							maxRow=seatVo.getPosition().getRowIndex();
						}
						
						seat.setRowNum(row.getPhysicalName());
						// The row and column labels are the row's physical name and the seat id;
						// LockSeatQuery matches order items against these labels.
						seat.setColNum(seatVo.getId());
						
						// Both codes are built from the raw column and row indexes before the
						// flip, so LockSeatQuery can parse them back as Vista indexes.
						seat.setCode(area.getAreaCategoryCode()+"_"+seat.getXCoord()+"_"+seat.getYCoord()+"_"+seatVo.getPosition().getAreaNumber());
						seat.setGroupCode(area.getAreaCategoryCode()+"_"+seatVo.getPosition().getAreaNumber());
								
						areaSeatlist.add(seat);
					}
				}
				
				// 按区域内最大行列翻转坐标
				for(Seat seat:areaSeatlist){
					// Swaps the axes and mirrors them. With maxRow 10 and maxColumn 20, raw column
					// 4, row 2 becomes x 10-2+1=9 and y 20-4+1=17.
					Integer x=maxRow-seat.getYCoord()+1;
					Integer y=maxColumn-seat.getXCoord()+1;
					seat.setXCoord(x);
					seat.setYCoord(y);
				}
				seatlist.addAll(areaSeatlist);
			}
		

		return seatlist;
		
	}
		return seatlist;

	}
	
	/**
	 * Sums each area's declared seat count rather than counting the parsed seats, so the result
	 * need not equal getSeats().size().
	 */
	public Integer getSeatCount() {
		Integer numOfSeats=0;
		if(layoutData!=null){

		for (AreaVo area : layoutData.getAreas()) {
					numOfSeats=numOfSeats+area.getNumberOfSeats();
				}
		return 	numOfSeats;
		}
		return numOfSeats;
	}
	public List<ShowSeat> getShowSeat() {
		showSeats.clear();
		if(layoutData!=null){
		for (AreaVo area : layoutData.getAreas()) {
			for (RowVo row : area.getRows()) {
				for (SeatVo seatVo : row.getSeats()) {
					ShowSeat showSeat = new ShowSeat();
					if ("0".equals(seatVo.getSeatStyle())) {
						showSeat.setType(SeatType.NORMAL);
					} else {
						showSeat.setType(SeatType.LOVE);
					}
					if ("0".equals(seatVo.getStatus())) {
						showSeat.setStatus(SellStatus.ENABLED);
					} else {
						showSeat.setStatus(SellStatus.DISABLED);
					}
					// Unlike getSeats, the coordinates stay unflipped here: x is the raw column
					// index and y the raw row index.
					showSeat.setXCoord(seatVo.getPosition().getColumnIndex());
					showSeat.setYCoord(seatVo.getPosition().getRowIndex());
					showSeat.setRowNum(row.getPhysicalName());
					showSeat.setColNum(seatVo.getId());
					showSeat.setCode(area.getAreaCategoryCode()+"_"+showSeat.getXCoord()+"_"+showSeat.getYCoord()+"_"+seatVo.getPosition().getAreaNumber());
					showSeat.setGroupCode(area.getAreaCategoryCode()+"_"+seatVo.getPosition().getAreaNumber());
					showSeats.add(showSeat);
				}
			}
		}
		}
		return showSeats;
	}
	
	public List<ShowSeat> getShowSeats(SellStatus... status){
		getShowSeat();
		Iterator<ShowSeat> showSeatIterator=showSeats.iterator();
		// With no status argument, every seat is returned. Otherwise seats whose status is not
		// listed are removed from the shared list itself.
		if(CollectionUtils.isNotEmpty(status)){
			while (showSeatIterator.hasNext()) {
				if (!CollectionUtils.contains(status, showSeatIterator.next().getStatus())) {
					showSeatIterator.remove();
				}
			}
		}
		return showSeats;
	}

}
