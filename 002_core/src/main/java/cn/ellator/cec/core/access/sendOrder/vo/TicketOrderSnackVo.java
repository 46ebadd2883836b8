/*
 * Summarises a snack order attached to a ticket order as the XStream "Snacks" element. The
 * constructor copies the totals and snack count. It reduces the order status to 0 or -1 and builds
 * one item element for each order item. Each item is given the snack order's ticket order, so its
 * discount depends on that order's benefit card. All values are fixed at construction unless a
 * setter replaces them.
 */
package cn.ellator.cec.core.access.sendOrder.vo;

import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.SnackOrderItem;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAliasType;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes XStream write this class as "Snacks", with its items under "ItemList".
 */
@XStreamAliasType("Snacks")
public class TicketOrderSnackVo {
	/**
	 * These zero defaults are overwritten by the constructor, which is the only constructor, so
	 * they do not survive construction.
	 */
	@XStreamAlias("RealMoney")
	private Double realMoney = 0d;
	@XStreamAlias("SettlementPrice")
	private Double settlementPrice = 0d;
	@XStreamAlias("ChargePrice")
	private Double chargePrice = 0d;
	@XStreamAlias("Amount")
	private Integer amount = 0;
	@XStreamAlias("OrderStatus")
	private Integer orderStatus;
	@XStreamAlias("ItemList")
	private List<TicketOrderSnackItemVo> itemList = new ArrayList<TicketOrderSnackItemVo>();

	/**
	 * Any exception from building an item's URL-encoded fields propagates out of this constructor.
	 */
	public TicketOrderSnackVo(SnackOrder order) throws Exception {
		this.realMoney = order.getAmount();
		this.settlementPrice = order.getChannelAmount();
		this.chargePrice = order.getConnectFee();
		this.amount = order.getSnackCount();
		this.orderStatus = getState(order.getStatus());
		// Items are appended in the order the snack order returns them. An empty item set leaves
		// ItemList empty rather than null.
		for (SnackOrderItem orderSnack : order.getOrderItems()) {
			this.itemList.add(new TicketOrderSnackItemVo(orderSnack, order.getTicketOrder()));
		}
	}

	// 成功为0，其余为-1
	private Integer getState(TicketOrderStatus state) {
		// A null status compares unequal to SUCCESS, so it also yields -1 instead of throwing.
		return state == TicketOrderStatus.SUCCESS ? 0 : -1;
	}

	public Double getRealMoney() {
		return realMoney;
	}

	public void setRealMoney(Double realMoney) {
		this.realMoney = realMoney;
	}

	public Double getSettlementPrice() {
		return settlementPrice;
	}

	public void setSettlementPrice(Double settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public Double getChargePrice() {
		return chargePrice;
	}

	public void setChargePrice(Double chargePrice) {
		this.chargePrice = chargePrice;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public List<TicketOrderSnackItemVo> getItemList() {
		return itemList;
	}

	public void setItemList(List<TicketOrderSnackItemVo> itemList) {
		this.itemList = itemList;
	}
}
