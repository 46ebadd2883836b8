/*
 * JPA entity that links one snack order to the benefit card used for it. Many rows may point to
 * the same card through cardId, while the snack order is joined one-to-one through snackOrderId.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_BenefitCardConsumeSnackOrder")
public class BenefitCardConsumeSnackOrder extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 权益卡
	 */
	@ManyToOne
	@JoinColumn(name = "cardId")
	private BenefitCard card;

	/**
	 * 卖品订单
	 */
	@OneToOne
	@JoinColumn(name = "snackOrderId")
	private SnackOrder snackOrder;

	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	public SnackOrder getSnackOrder() {
		return snackOrder;
	}

	public void setSnackOrder(SnackOrder snackOrder) {
		this.snackOrder = snackOrder;
	}
}
