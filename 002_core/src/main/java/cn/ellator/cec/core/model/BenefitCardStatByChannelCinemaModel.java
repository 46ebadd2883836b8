/*
 * Extends the per-channel benefit-card statistics model with the id, code and name of one cinema,
 * so figures can be reported per cinema and channel. Both constructors let the parent build the
 * channel part first and then copy the cinema's fields.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.Cinema;

import java.util.List;

/**
 * 会员卡统计页面影院及渠道统计的model
 * @ClassName: cn.ellator.cec.core.model.BenefitCardStatByChannelCinemaModel
 */
public class BenefitCardStatByChannelCinemaModel extends BenefitCardStatByChannelModel {

	/** 影院ID */
	private String cinemaId;
	/** 影院编码 */
	private String cinemaCode;
	/** 影院名称 */
	private String cinemaName;

	/**
	 * Channel-and-cinema variant that passes no card or statistics lists to the parent.
	 */
	public BenefitCardStatByChannelCinemaModel(Cinema cinema, Channel channel) {
		super(channel);
		setCinema(cinema);
	}

	/** 影院及渠道统计构造*/
	public BenefitCardStatByChannelCinemaModel(Cinema cinema, Channel channel, List<BenefitCard> cards,
			List<BenefitCardStat> stats, List<BenefitCardRechargeStat> rechargeStats,
			List<BenefitCardConsumeStat> consumeStats) {
		super(channel, cards, stats, rechargeStats, consumeStats);
		setCinema(cinema);
	}

	/**
	 * Copies the three values rather than keeping the Cinema reference, so the model holds only
	 * strings. A null cinema throws NullPointerException here, after the parent constructor has
	 * already run.
	 */
	private void setCinema(Cinema cinema) {
		this.cinemaId = cinema.getId();
		this.cinemaCode = cinema.getCode();
		this.cinemaName = cinema.getName();
	}

	public String getCinemaId() {
		return cinemaId;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getCinemaCode() {
		return cinemaCode;
	}

	public void setCinemaCode(String cinemaCode) {
		this.cinemaCode = cinemaCode;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}
}
