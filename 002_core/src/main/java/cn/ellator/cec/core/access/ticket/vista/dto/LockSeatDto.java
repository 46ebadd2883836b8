/*
 * Builds the JSON body for a Vista lock-seat request: the user session, cinema and session ids,
 * the ticket types with quantities and prices, and the selected seat positions. Callers add
 * entries to the list returned by getTicketTypes and replace the seat list through
 * setSelectedSeats. Jackson reads everything through the field annotations.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁座（添加订单座位）请求
 */
public class LockSeatDto extends ReqBaseDto {

	@JsonProperty("UserSessionId")
	private String userSessionId;

	@JsonProperty("CinemaId")
	private String cinemaId;

	@JsonProperty("SessionId")
	private String sessionId;

	/**
	 * There is no setter, so this list is never null and is filled in place through
	 * getTicketTypes.
	 */
	@JsonProperty("TicketTypes")
	private List<TicketType> ticketTypes = new ArrayList<TicketType>();

	@JsonProperty("SelectedSeats")
	private List<SeatDto> selectedSeats = new ArrayList<SeatDto>();

	public void setUserSessionId(String userSessionId) {
		this.userSessionId = userSessionId;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public List<TicketType> getTicketTypes() {
		return ticketTypes;
	}

	/**
	 * Replaces the default empty list with the given one as it is, null included.
	 */
	public void setSelectedSeats(List<SeatDto> selectedSeats) {
		this.selectedSeats = selectedSeats;
	}

	/**
	 * 票种及张数
	 */
	public static class TicketType {
		@JsonProperty("TicketTypeCode")
		private String ticketTypeCode;
		@JsonProperty("Qty")
		private Integer qty;
		/**
		 * A primitive int, so an unset price is sent as 0, while an unset qty stays null.
		 */
		@JsonProperty("PriceInCents")
		private int priceInCents;

		public void setTicketTypeCode(String ticketTypeCode) {
			this.ticketTypeCode = ticketTypeCode;
		}

		public void setQty(Integer qty) {
			this.qty = qty;
		}

		public void setPriceInCents(int priceInCents) {
			this.priceInCents = priceInCents;
		}
	}

	/**
	 * 选中的座位
	 */
	public static class SeatDto {
		@JsonProperty("AreaCategoryCode")
		private String areaCategoryCode;
		/**
		 * Primitive ints, so unset area, row and column indexes are sent as 0.
		 */
		@JsonProperty("AreaNumber")
		private int areaNumber;
		@JsonProperty("RowIndex")
		private int rowIndex;
		@JsonProperty("ColumnIndex")
		private int columnIndex;

		public void setAreaCategoryCode(String areaCategoryCode) {
			this.areaCategoryCode = areaCategoryCode;
		}

		public void setAreaNumber(int areaNumber) {
			this.areaNumber = areaNumber;
		}

		public void setRowIndex(int rowIndex) {
			this.rowIndex = rowIndex;
		}

		public void setColumnIndex(int columnIndex) {
			this.columnIndex = columnIndex;
		}
	}
}
