/*
 * Maps one item of a standalone snack order into the XStream "SellPro" element. It copies the
 * code, count and prices. The snack type's name and remark are URL-encoded as UTF-8. The
 * preferential fields are set from the snack order's own benefit card consumption, not from a
 * ticket order.
 */
package cn.ellator.cec.core.access.sendOrder.vo;

import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.SnackOrderItem;
import cn.ellator.cec.core.enums.PreferentialType;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAliasType;

import java.net.URLEncoder;

/**
 * Makes XStream write this class as "SellPro", where the ticket-order variant uses "Item".
 */
@XStreamAliasType("SellPro")
public class SnackOrderItemVo {
	@XStreamAlias("ProCode")
	private String proCode;
	@XStreamAlias("ProName")
	private String proName;
	@XStreamAlias("Memo")
	private String memo;
	@XStreamAlias("ProNum")
	private Integer proNum;
	@XStreamAlias("SinglePrice")
	private Double singlePrice;
	@XStreamAlias("SettlePrice")
	private Double settlePrice;
	@XStreamAlias("ChareSinglePrice")
	private Double chareSinglePrice;
	@XStreamAlias("PreferentialType")
	private String preferentialType = PreferentialType.NORMAL.getValue();
	@XStreamAlias("PreferentialPrice")
	private Double preferentialPrice = 0d;

	/**
	 * The constructor declares Exception because URLEncoder.encode with a charset name declares
	 * UnsupportedEncodingException.
	 */
	public SnackOrderItemVo(SnackOrderItem item, SnackOrder order) throws Exception {
		this.proCode = item.getSnack().getCode();
		// Form-style encoding turns a space into "+" and each non-ASCII character into %XX bytes
		// of its UTF-8 form. Unlike the remark, a null name is not replaced.
		this.proName = URLEncoder.encode(item.getSnack().getType().getName(), "UTF-8");
		// A missing remark is sent as an empty string, so Memo is never null after construction.
		this.memo = URLEncoder.encode(item.getSnack().getType().getRemark() == null ? "" : item.getSnack().getType().getRemark(),
				"UTF-8");
		this.proNum = item.getCount();
		this.singlePrice = item.getSalePrice();
		this.settlePrice = item.getCinemaPrice();
		this.chareSinglePrice = item.getConnectFee();
		// The benefit card check reads the snack order itself. A non-null consumption sets the
		// benefit-card type and copies the item's discount price.
		if (order.getBenefitCardConsumeSnackOrder() != null) {
			this.preferentialType = PreferentialType.BENEFITCARD.getValue();
			this.preferentialPrice = item.getDiscountPrice();
		}
	}

	public String getProCode() {
		return proCode;
	}

	public void setProCode(String proCode) {
		this.proCode = proCode;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getProNum() {
		return proNum;
	}

	public void setProNum(Integer proNum) {
		this.proNum = proNum;
	}

	public Double getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(Double singlePrice) {
		this.singlePrice = singlePrice;
	}

	public Double getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(Double settlePrice) {
		this.settlePrice = settlePrice;
	}

	public Double getChareSinglePrice() {
		return chareSinglePrice;
	}

	public void setChareSinglePrice(Double chareSinglePrice) {
		this.chareSinglePrice = chareSinglePrice;
	}
}
