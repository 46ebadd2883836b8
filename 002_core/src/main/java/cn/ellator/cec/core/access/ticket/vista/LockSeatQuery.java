/*
 * Builds the Vista seat-lock request body from a ticket order. The constructor stores the order
 * first because buildTicketType and getSelectedSeats read it. It then fills a LockSeatDto with the
 * order code as user session id, the cinema id, one ticket type and the matched seats. The show
 * code is read as a session id and a ticket type code joined by an underscore.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.LockSeatDto;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 维坦锁座报文
 * 
 */
public class LockSeatQuery extends VistaQuery {

	private TicketOrder order = null;

	@SuppressWarnings("unchecked")
	public LockSeatQuery(TicketOrder order) {
		super();
		this.order = order;
		LockSeatDto lockSeatDto = new LockSeatDto();
		setAction("RestTicketing.svc/order/tickets");
		lockSeatDto.setUserSessionId(order.getCode());
		lockSeatDto.setCinemaId(getNoGBCode(order.getCinema()));
		lockSeatDto.getTicketTypes().add(buildTicketType());
		// For a show code 1234_0001 the session id is 1234; a code with no underscore passes here
		// but throws in buildTicketType, which reads index 1.
		String[] showCodes = order.getShowCode().split("_");
		lockSeatDto.setSessionId(showCodes[0]);
		lockSeatDto.setSelectedSeats(getSelectedSeats());

		this.reqBaseDto = lockSeatDto;
	}

	private LockSeatDto.TicketType buildTicketType() {

		LockSeatDto.TicketType ticketType = new LockSeatDto.TicketType();
		String[] showCodes = order.getShowCode().split("_");
		// Rounds the minimum price to integer cents, e.g. 35.5 gives 3550. A single ticket type
		// carries the whole ticket count at this price.
		int price = (int) Math.round(order.getMinPrice() * 100);
		String ticketTypeCode = showCodes[1];
		ticketType.setTicketTypeCode(ticketTypeCode);
		ticketType.setPriceInCents(price);
		ticketType.setQty(order.getTicketCount());
		return ticketType;
	}

	/**
	 * For each order item, takes the first hall seat whose row and column labels match. Items with
	 * no match add nothing, so the list can be shorter than the ticket count.
	 */
	private List<LockSeatDto.SeatDto> getSelectedSeats() {
		// 获取订单票项
		List<TicketOrderItem> ticketOrderItems = order.getOrderItems();
		List<Seat> seats = order.getHall().getSeats();
		List<LockSeatDto.SeatDto> selectedSeats = new ArrayList<LockSeatDto.SeatDto>();

		// 每个票项取第一个行列相同的座位
		for (TicketOrderItem orderItem : ticketOrderItems) {

			for (Seat seat : seats) {
				if (orderItem.getSeatCol().equals(seat.getColNum()) && orderItem.getSeatRow().equals(seat.getRowNum())) {
					// The group code is the area category code and the area number joined by an
					// underscore, as SeatReply builds it, so index 1 parses as an integer.
					String[] areaCode = seat.getGroupCode().split("_");
					LockSeatDto.SeatDto seatDto = new LockSeatDto.SeatDto();
					seatDto.setAreaCategoryCode(areaCode[0]);
					seatDto.setAreaNumber(Integer.parseInt(areaCode[1]));

					// The seat code is category_x_y_area. Indexes 1 and 2 are the raw Vista column
					// and row indexes, which SeatReply writes into the code before it flips the
					// coordinates.
					String[] seatCode = seat.getCode().split("_");
					seatDto.setColumnIndex(Integer.parseInt(seatCode[1]));
					seatDto.setRowIndex(Integer.parseInt(seatCode[2]));
					selectedSeats.add(seatDto);
					break;
				}
			}
		}
		return selectedSeats;
	}
}
