/*
 * Builds and maintains per-channel copies of a cinema show, and the static files that list them.
 * genChannelShows upserts one ChannelShow per channel rule, found by show and channel. It takes
 * show details from the Show, the settle price from the cinema rule and the sale price from the
 * channel rule. genChannelShowsStatic loads one cinema's channel shows for one channel and hands
 * them to ChannelShowStaticTask; delChannelShowsStatic removes those files. Both file methods
 * share the directory pattern from getShowDirRegex and the root directory injected from show.dir.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.assist.constants.SystemConstats;
import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.FilmProperty;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.enums.PresellType;
import cn.ellator.cec.core.task.ChannelShowStaticTask;
import cn.ellator.cec.core.util.FileUtil;

import coo.core.hibernate.dao.Dao;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("channelShowService")
public class ChannelShowService {
	@Resource
	private Dao<ChannelShow> channelShowDao;
	@Resource
	private FilmPropertyService filmPropertyService;

	/** 静态文件的根目录 */
	@Value("${show.dir}")
	private String showDir;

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
		// The presale property is looked up once per call, so every channel show written in the
		// loop gets the same presale type.
		FilmProperty property = filmPropertyService.getFilmPropertyByKey(show.getFilm().getId(),
				CoreConstant.PRESELL_KEY);
		boolean presell = property != null && CoreConstant.PRESELL_VALUE_PERSELL.equals(property.getValue());
		Set<ChannelShow> channelShows = new HashSet<ChannelShow>();
		for (ChannelRule rule : channelRules) {
			// The channel is reached through the rule's group and then its policy, so each of
			// these links must be present.
			Channel channel = rule.getGroup().getPolicy().getChannel();
			Criteria criteria = channelShowDao.createCriteria();
			criteria.add(Restrictions.eq("show.id", show.getId()));
			criteria.add(Restrictions.eq("channel.id", channel.getId()));
			// Expects at most one row per show and channel pair; more than one makes uniqueResult
			// throw. A match is updated in place rather than duplicated.
			ChannelShow channelShow = (ChannelShow) criteria.uniqueResult();
			if (channelShow == null) {
				channelShow = new ChannelShow();
				channelShow.setChannel(channel);
				channelShow.setShow(show);
			}
			// These fields are rewritten on every run, so later changes to the show's time, hall
			// or film also reach existing channel shows.
			channelShow.setCinema(show.getCinema());
			channelShow.setHall(show.getHall());
			channelShow.setFilm(show.getFilm());
			channelShow.setShowCode(show.getCode());
			channelShow.setShowTime(show.getShowTime());
			channelShow.setPresellType(presell ? PresellType.PRESELL : PresellType.NORMAL);
			channelShow.setSettlePrice(cinemaRule.getSettlePrice());
			channelShow.setSalePrice(rule.getSalePrice());
			channelShowDao.save(channelShow);
			channelShows.add(channelShow);
		}
		// The count is the size of the set, not of the rule list; an empty rule list returns 0.
		return channelShows.size();
	}

	/**
	 * 生成影院渠道场次的静态文件（上架的与全部的，XML与JSON）
	 */
	@Transactional(readOnly = true)
	public void genChannelShowsStatic(String cinemaCode, String channelCode) {
		// The list handed to the task is ordered by ascending show time.
		List<ChannelShow> channelShows = channelShowDao.createCriteria().createAlias("cinema", "cinema")
				.createAlias("channel", "channel").add(Restrictions.eq("cinema.code", cinemaCode))
				.add(Restrictions.eq("channel.code", channelCode)).addOrder(Order.asc("showTime")).list();
		new ChannelShowStaticTask(cinemaCode, channelCode).genChannelShowsStaticByStatus(channelShows, cinemaCode,
				channelCode, getShowDirRegex(cinemaCode, channelCode), showDir);
	}

	/**
	 * 删除影院渠道场次的静态文件
	 */
	public void delChannelShowsStatic(String cinemaCode, String channelCode) {
		// Deletes files named after the cinema code with the suffixes _1 and _all (for cinema
		// 1001, these are 1001_1 and 1001_all), under the same directory pattern used when
		// generating.
		FileUtil.getInstance().deleteFile(getShowDirRegex(cinemaCode, channelCode).toString(), showDir,
				Arrays.asList(cinemaCode + "_1", cinemaCode + "_all"));
	}

	/**
	 * 静态文件的目录规则：渠道编码|分段数#影院编码|分段数
	 */
	private StringBuilder getShowDirRegex(String cinemaCode, String channelCode) {
		// Builds a new builder on each call. For channel C1 and cinema 1001 it gives C1,
		// separator, channel depth, pound constant, 1001, separator, cinema depth, with all
		// separators and depths taken from SystemConstats.
		return new StringBuilder(channelCode).append(SystemConstats.VERTICAL_LINE)
				.append(SystemConstats.DEFAULT_CHANNELCODE_DIR_DEPTH).append(SystemConstats.POUND).append(cinemaCode)
				.append(SystemConstats.VERTICAL_LINE).append(SystemConstats.DEFAULT_CINEMACODE_DIR_DEPTH);
	}
}
