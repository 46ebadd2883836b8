package cn.ellator.cec.core.service;

import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.FilmProperty;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.enums.PresellType;

import coo.core.hibernate.dao.Dao;

import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("channelShowService")
public class ChannelShowService {
	@Resource
	private Dao<ChannelShow> channelShowDao;
	@Resource
	private FilmPropertyService filmPropertyService;

	/**
	 * 生成（或更新）场次在各渠道规则所属渠道的渠道场次：结算价取自影院规则，销售价取自渠道规则；
	 * 影片的presell属性为1时为预售场次。无影院规则时不生成；权益卡规则（调用方未给出）不在此处理。
	 *
	 * @return 渠道场次个数
	 */
	@Transactional
	public Integer genChannelShows(Show show, CinemaRule cinemaRule, List<ChannelRule> channelRules,
			List<ChannelRule> benefitRules) {
		if (cinemaRule == null) {
			return 0;
		}
		FilmProperty property = filmPropertyService.getFilmPropertyByKey(show.getFilm().getId(),
				CoreConstant.PRESELL_KEY);
		boolean presell = property != null && CoreConstant.PRESELL_VALUE_PERSELL.equals(property.getValue());
		for (ChannelRule rule : channelRules) {
			Channel channel = rule.getGroup().getPolicy().getChannel();
			Criteria criteria = channelShowDao.createCriteria();
			criteria.add(Restrictions.eq("show.id", show.getId()));
			criteria.add(Restrictions.eq("channel.id", channel.getId()));
			ChannelShow channelShow = (ChannelShow) criteria.uniqueResult();
			if (channelShow == null) {
				channelShow = new ChannelShow();
				channelShow.setChannel(channel);
				channelShow.setShow(show);
			}
			channelShow.setCinema(show.getCinema());
			channelShow.setHall(show.getHall());
			channelShow.setFilm(show.getFilm());
			channelShow.setShowCode(show.getCode());
			channelShow.setShowTime(show.getShowTime());
			channelShow.setPresellType(presell ? PresellType.PRESELL : PresellType.NORMAL);
			channelShow.setSettlePrice(cinemaRule.getSettlePrice());
			channelShow.setSalePrice(rule.getSalePrice());
			channelShowDao.save(channelShow);
		}
		return channelRules.size();
	}

	public void genChannelShowsStatic(String cinemaCode, String channelCode) {
		throw new UnsupportedOperationException("issue #11");
	}

	public void delChannelShowsStatic(String cinemaCode, String channelCode) {
		throw new UnsupportedOperationException("issue #11");
	}
}
