/*
 * Builds the channel show list reply. The constructor copies each ChannelShow into a flat ShowVo,
 * so the XStream or Jackson output holds codes, names, a formatted time and prices instead of the
 * entity graph. The input order is kept in the output list.
 */
package cn.ellator.cec.core.access.show;

import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.enums.PresellType;
import cn.ellator.cec.core.enums.ShelveStatus;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import coo.base.util.DateUtils;
import coo.core.xstream.IEnumConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道场次列表应答：只列出场次所需的值，不带出实体的关联
 */
@XStreamAlias("ShowsReply")
public class ShowsReply extends ApiReply {

	private static final long serialVersionUID = 1L;

	/**
	 * Written as the element Shows; each entry appears as Show through the alias on ShowVo.
	 */
	@XStreamAlias("Shows")
	private List<ShowVo> shows = new ArrayList<ShowVo>();

	/**
	 * A null list throws NullPointerException in this loop; an empty list gives an empty Shows.
	 */
	public ShowsReply(List<ChannelShow> shows) {
		for (ChannelShow show : shows) {
			this.shows.add(new ShowVo(show));
		}
	}

	public List<ShowVo> getShows() {
		return shows;
	}

	/**
	 * 渠道场次
	 */
	@XStreamAlias("Show")
	@JsonAutoDetect(fieldVisibility = Visibility.ANY)
	public static class ShowVo {
		/**
		 * ShowVo has no getters. Jackson reads these private fields through the class's ANY field
		 * visibility, and XStream reads them through the per-field aliases.
		 */
		@XStreamAlias("Code")
		private String code;
		@XStreamAlias("ShowCode")
		private String showCode;
		@XStreamAlias("CinemaCode")
		private String cinemaCode;
		@XStreamAlias("HallCode")
		private String hallCode;
		@XStreamAlias("HallName")
		private String hallName;
		@XStreamAlias("FilmCode")
		private String filmCode;
		@XStreamAlias("FilmName")
		private String filmName;
		@XStreamAlias("ShowTime")
		private String showTime;
		/**
		 * Both enums pass through IEnumConverter when written as XML.
		 */
		@XStreamAlias("PresellType")
		@XStreamConverter(value = IEnumConverter.class, types = { PresellType.class })
		private PresellType presellType;
		@XStreamAlias("Status")
		@XStreamConverter(value = IEnumConverter.class, types = { ShelveStatus.class })
		private ShelveStatus status;
		@XStreamAlias("SettlePrice")
		private Double settlePrice;
		@XStreamAlias("SalePrice")
		private Double salePrice;

		public ShowVo(ChannelShow show) {
			this.code = show.getCode();
			this.showCode = show.getShowCode();
			// The show must have a cinema, a hall and a film set, or these chained calls throw
			// NullPointerException.
			this.cinemaCode = show.getCinema().getCode();
			this.hallCode = show.getHall().getCode();
			this.hallName = show.getHall().getName();
			this.filmCode = show.getFilm().getCode();
			this.filmName = show.getFilm().getName();
			// The pattern comes from the DateUtils.SECOND constant, so change that constant to
			// change the output format.
			this.showTime = DateUtils.format(show.getShowTime(), DateUtils.SECOND);
			this.presellType = show.getPresellType();
			this.status = show.getStatus();
			this.settlePrice = show.getSettlePrice();
			this.salePrice = show.getSalePrice();
		}
	}
}
