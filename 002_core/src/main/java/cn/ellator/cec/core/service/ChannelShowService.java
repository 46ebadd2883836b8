package cn.ellator.cec.core.service;

import cn.ellator.cec.core.assist.constants.SystemConstats;
import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.task.ChannelShowStaticTask;
import cn.ellator.cec.core.util.FileUtil;

import coo.core.hibernate.dao.Dao;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("channelShowService")
public class ChannelShowService {

	public Integer genChannelShows(Show show, CinemaRule cinemaRule, List<ChannelRule> channelRules,
			List<ChannelRule> benefitRules) {
		throw new UnsupportedOperationException("issue #9");
	}

	@Resource
	private Dao<ChannelShow> channelShowDao;

	/** 静态文件的根目录 */
	@Value("${show.dir}")
	private String showDir;

	/**
	 * 生成影院渠道场次的静态文件（上架的与全部的，XML与JSON）
	 */
	@Transactional(readOnly = true)
	public void genChannelShowsStatic(String cinemaCode, String channelCode) {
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
		FileUtil.getInstance().deleteFile(getShowDirRegex(cinemaCode, channelCode).toString(), showDir,
				Arrays.asList(cinemaCode + "_1", cinemaCode + "_all"));
	}

	/**
	 * 静态文件的目录规则：渠道编码|分段数#影院编码|分段数
	 */
	private StringBuilder getShowDirRegex(String cinemaCode, String channelCode) {
		return new StringBuilder(channelCode).append(SystemConstats.VERTICAL_LINE)
				.append(SystemConstats.DEFAULT_CHANNELCODE_DIR_DEPTH).append(SystemConstats.POUND).append(cinemaCode)
				.append(SystemConstats.VERTICAL_LINE).append(SystemConstats.DEFAULT_CINEMACODE_DIR_DEPTH);
	}
}
