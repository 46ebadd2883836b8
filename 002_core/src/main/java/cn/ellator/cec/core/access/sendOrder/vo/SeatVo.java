/*
 * Flattens one ticket order item into the XStream "Seat" element for a sent order. The constructor
 * copies the item's fees and prices as strings and builds a composite seat number. It also decides
 * the preferential fields from the parent order. The setters let callers overwrite any value after
 * construction.
 */
package cn.ellator.cec.core.access.sendOrder.vo;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.enums.PreferentialType;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAliasType;

import coo.base.util.NumberUtils;

/**
 * Makes XStream write instances of this class under the element name "Seat".
 */
@XStreamAliasType("Seat")
public class SeatVo {
	@XStreamAlias("ServiceChargePrice")
	private String serviceChargePrice;
	@XStreamAlias("SeatNo")
	private String seatNo;
	@XStreamAlias("SettlementPrice")
	private String settlementPrice;
	@XStreamAlias("PiaoFangPrice")
	private String piaoFangPrice;
	@XStreamAlias("HandlingChargePrice")
	private String handlingChargePrice;
	@XStreamAlias("AccessCharge")
	private String accessCharge;
	/**
	 * Every seat goes out with subsidy type "1", because nothing in this class sets another value.
	 */
	@XStreamAlias("SubsidyType")
	private String subsidyType = "1";
	@XStreamAlias("SubsidyPrice")
	private String subsidyPrice;
	/**
	 * The preferential type and price default to the normal type and 0; only the constructor's
	 * benefit-card branch changes them.
	 */
	@XStreamAlias("PreferentialType")
	private String preferentialType = PreferentialType.NORMAL.getValue();
	@XStreamAlias("PreferentialPrice")
	private Double preferentialPrice = 0d;

	/**
	 * The caller must pass both the item and its order as non-null, since the constructor
	 * dereferences each one.
	 */
	public SeatVo(TicketOrderItem orderItem, TicketOrder order) {
		this.serviceChargePrice = String.valueOf(orderItem.getServiceFee());
		// Calls the private one-argument overload rather than the public getter. For group "A",
		// row 3 and column 12 it gives "A_3_12".
		this.seatNo = this.getSeatNo(orderItem);
		this.settlementPrice = String.valueOf(orderItem.getChannelPrice());
		this.piaoFangPrice = String.valueOf(orderItem.getSubmitPrice());
		// The handling charge is the circuit fee and the connect fee added through
		// NumberUtils.add. The connect fee is also sent on its own as the access charge.
		this.handlingChargePrice = String.valueOf(NumberUtils.add(orderItem.getCircuitFee(), orderItem.getConnectFee()));
		this.accessCharge = String.valueOf(orderItem.getConnectFee());
		this.subsidyPrice = String.valueOf(orderItem.getSubsidyFee());
		// When the order has a benefit card consumption, the type switches to the benefit-card
		// value and the price becomes the item's discount price. Otherwise the defaults stay.
		if (order.getBenefitCardConsumeOrder() != null) {
			this.preferentialType = PreferentialType.BENEFITCARD.getValue();
			this.preferentialPrice = orderItem.getDiscountPrice();
		}
	}

	/**
	 * Joins the group code, row and column with underscores. A null part appears as the text
	 * "null".
	 */
	private String getSeatNo(TicketOrderItem orderItem) {
		return orderItem.getSeatGroupCode() + "_" + orderItem.getSeatRow() + "_" + orderItem.getSeatCol();
	}

	public String getServiceChargePrice() {
		return serviceChargePrice;
	}

	public void setServiceChargePrice(String serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public String getSettlementPrice() {
		return settlementPrice;
	}

	public void setSettlementPrice(String settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public String getPiaoFangPrice() {
		return piaoFangPrice;
	}

	public void setPiaoFangPrice(String piaoFangPrice) {
		this.piaoFangPrice = piaoFangPrice;
	}

	public String getHandlingChargePrice() {
		return handlingChargePrice;
	}

	public void setHandlingChargePrice(String handlingChargePrice) {
		this.handlingChargePrice = handlingChargePrice;
	}

	public String getAccessCharge() {
		return accessCharge;
	}

	public void setAccessCharge(String accessCharge) {
		this.accessCharge = accessCharge;
	}

	public String getSubsidyType() {
		return subsidyType;
	}

	public void setSubsidyType(String subsidyType) {
		this.subsidyType = subsidyType;
	}

	public String getSubsidyPrice() {
		return subsidyPrice;
	}

	public void setSubsidyPrice(String subsidyPrice) {
		this.subsidyPrice = subsidyPrice;
	}

}
