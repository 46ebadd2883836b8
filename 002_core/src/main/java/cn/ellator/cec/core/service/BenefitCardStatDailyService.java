/*
 * Builds read-only benefit-card statistics reports. Each public method first picks the rows to
 * report on: a page of channels, a page or full list of cinemas, or a page of sale-stat rows. For
 * each of these rows it then runs separate Criteria queries for cards, sale stats, recharge stats
 * and consumption stats, and passes the results to a model constructor. Date windows are applied
 * through StringUtil.calcTime on each stat type's own date property. Paging uses a 1-based page
 * number, so the row offset is (pageNo - 1) * pageSize.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.model.BenefitCardStatByChannelCinemaModel;
import cn.ellator.cec.core.model.BenefitCardStatByChannelModel;
import cn.ellator.cec.core.model.BenefitCardStatDetailModel;
import cn.ellator.cec.core.model.StatSearchModel;
import cn.ellator.cec.core.util.StringUtil;

import coo.base.model.Page;
import coo.base.util.CollectionUtils;
import coo.base.util.StringUtils;
import coo.core.hibernate.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BenefitCardStatDailyService {
	@Resource
	private Dao<BenefitCardStat> benefitCardStatDao;
	
	@Resource
	private Dao<Channel> channelDao;
	
	@Resource
	private Dao<Cinema> cinemaDao;
	
	@Resource
	private Dao<BenefitCard> benefitCardDao;
	
	@Resource
	private Dao<BenefitCardRechargeStat> benefitCardRechargeStatDao;
	
	@Resource
	private Dao<BenefitCardConsumeStat> benefitCardConsumeStatDao;
    
	/**
	 * 通用特惠卡使用综合统计(以市场合作帐号为单位)
	 * @param search
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page<BenefitCardStatByChannelModel> searchBenefitCardStatDaily(StatSearchModel search){
		// With neither date bound set, an empty page with count 0 is returned and nothing is
		// queried. If only one bound is given, the search goes ahead.
		if (search.getStartDate() == null && search.getEndDate() == null) {
			return new Page<BenefitCardStatByChannelModel>(0,search.getPageNo(), search.getPageSize());
		}
		// 市场合作帐号列表
		Page<Channel> channelPage = searchChannel(search);
		// The result copies count, number and size from the channel page, so pagination counts
		// channels rather than cards. Contents are appended in the loop, one model per channel, in
		// code order.
		Page<BenefitCardStatByChannelModel> result = new Page<BenefitCardStatByChannelModel>(channelPage.getCount(), channelPage.getNumber(), channelPage.getSize());
		if (channelPage.getCount() < 1) {
			return result;
		}
		for (Channel channel : channelPage.getContents()) {
			//通过市场合作帐号查询通用特惠卡
			List<BenefitCard> cards = searchBenefitCards(null,channel, search);
			BenefitCardStatByChannelModel model = null;
			// A channel with no cards gets the channel-only model, and the three stat queries are
			// skipped for it.
			if (CollectionUtils.isEmpty(cards)) {
				model = new BenefitCardStatByChannelModel(channel);
			}else{
				//通过通用特惠卡查询售卡信息
				List<BenefitCardStat> stats = searchBenefitCardStats(null,channel, search);
				//通过通用特惠卡查询充值信息
				List<BenefitCardRechargeStat> rechargeStats = searchBenefitCardRechargeStats(null, channel, search);
				//通过通用特惠卡查询消费信息
				List<BenefitCardConsumeStat> consumeStats = searchBenefitCardConsumeStats(null, channel, search);
				// The sale, recharge and consumption lists are each limited to this channel and
				// the search dates. The card list itself has no date filter.
				model = new BenefitCardStatByChannelModel(channel, cards, stats, rechargeStats, consumeStats);
			}
			result.getContents().add(model);
		}
		
		return result;
	}
	
	/**
	 * 通用特惠卡使用综合统计(以影院和市场合作帐号为单位)
	 * @param searchModel
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page<BenefitCardStatByChannelCinemaModel>  searchTicketBenefitCardStatForChannel(StatSearchModel searchModel){
		// 影院帐号列表
		Page<Cinema> cinemaPage = searchCinema(searchModel);
		// Unlike the per-channel report, there is no early return when both dates are empty; the
		// dates go straight to calcTime.
		Page<BenefitCardStatByChannelCinemaModel > result = new Page<BenefitCardStatByChannelCinemaModel>(cinemaPage.getCount(), cinemaPage.getNumber(), cinemaPage.getSize());
		if (cinemaPage.getCount() < 1) {
			return result;
		}
		//市场合作商
		Channel channel = channelDao.get(searchModel.getChannelId());
		for (Cinema cinema : cinemaPage.getContents()) {
			// 查询通用特惠卡基本信息
			List<BenefitCard> cards = searchBenefitCards(cinema,channel, searchModel);
			BenefitCardStatByChannelCinemaModel model = null;
			if (CollectionUtils.isEmpty(cards)) {
				model = new BenefitCardStatByChannelCinemaModel(cinema,channel);
			}else{
				// 查询通用特惠卡售卡信息
				List<BenefitCardStat> stats = searchBenefitCardStats(cinema,channel, searchModel);
				// 查询通用特惠卡充值信息
				List<BenefitCardRechargeStat> rechargeStats = searchBenefitCardRechargeStats(cinema, channel, searchModel);
				// 查询通用特惠卡消费信息
				List<BenefitCardConsumeStat> consumeStats = searchBenefitCardConsumeStats(cinema, channel, searchModel);
				model = new BenefitCardStatByChannelCinemaModel(cinema,channel, cards, stats, rechargeStats, consumeStats);
			}
			result.getContents().add(model);
		}
		return result;
	}
	
	/**
	 * 通用特惠卡使用综合统计(以影院和市场合作帐号为单位)导出excel
	 * @param searchModel
	 * @return
	 */
	@Transactional(readOnly = true)
	public List<BenefitCardStatByChannelCinemaModel>  searchTicketBenefitCardStatForChannelExport(StatSearchModel searchModel){
		// 影院帐号列表
		List<Cinema> cinemaList = searchCinemaExport(searchModel);
		// Uses the same per-cinema logic as the paged method, but over every matching cinema with
		// no offset or limit, returning a plain list for export.
		List<BenefitCardStatByChannelCinemaModel > result = new ArrayList<BenefitCardStatByChannelCinemaModel>();
		if (cinemaList.size() < 1) {
			return result;
		}
		//市场合作商
		Channel channel = channelDao.get(searchModel.getChannelId());
		for (Cinema cinema : cinemaList) {
			// 查询通用特惠卡基本信息
			List<BenefitCard> cards = searchBenefitCards(cinema,channel, searchModel);
			BenefitCardStatByChannelCinemaModel model = null;
			if (CollectionUtils.isEmpty(cards)) {
				model = new BenefitCardStatByChannelCinemaModel(cinema,channel);
			}else{
				// 查询通用特惠卡售卡信息
				List<BenefitCardStat> stats = searchBenefitCardStats(cinema,channel, searchModel);
				// 查询通用特惠卡充值信息
				List<BenefitCardRechargeStat> rechargeStats = searchBenefitCardRechargeStats(cinema, channel, searchModel);
				// 查询通用特惠卡消费信息
				List<BenefitCardConsumeStat> consumeStats = searchBenefitCardConsumeStats(cinema, channel, searchModel);
				model = new BenefitCardStatByChannelCinemaModel(cinema,channel, cards, stats, rechargeStats, consumeStats);
			}
			result.add(model);
		}
		return result;
	}
	
	
	/**
	 * 特惠卡各类型详细统计
	 * @param search
	 * @return
	 */
	@Transactional(readOnly = true)
	public Page<BenefitCardStatDetailModel>  searchBenefitCardStatDetail(StatSearchModel search){
		if (search.getStartDate() == null && search.getEndDate() == null) {
			return new Page<BenefitCardStatDetailModel>(0,search.getPageNo(), search.getPageSize());
		}
		// Paging here runs over sale-stat rows, so each detail model corresponds to one
		// BenefitCardStat.
		Page<BenefitCardStat>  benefitCardStat = searchBenefitCardStats(search);
		Page<BenefitCardStatDetailModel> result = new Page<BenefitCardStatDetailModel>(benefitCardStat.getCount(), benefitCardStat.getNumber(), benefitCardStat.getSize());
		if (benefitCardStat.getCount() < 1) {
			return result;
		}
		for (BenefitCardStat cardStat : benefitCardStat.getContents()) {
			// Each row triggers two more queries for that card's recharges and consumptions in the
			// same date window. For example, a page of 20 rows adds 40 queries.
			BenefitCardStatDetailModel model = new BenefitCardStatDetailModel(cardStat, searchRechargeByCard(cardStat, search),searchConsumeByCard(cardStat, search));
			result.getContents().add(model);
		}
		return result;
	}
	
	/*
	 * 按通用特惠卡分类查询充值信息
	 */
	private List<BenefitCardRechargeStat> searchRechargeByCard(BenefitCardStat cardStat, StatSearchModel search) {
		Criteria criteria = benefitCardRechargeStatDao.createCriteria();
		// Recharges are windowed on rechargeDate, while the sale stats they sit beside are
		// windowed on createDate.
		StringUtil.calcTime("rechargeDate", search.getStartDate(), search.getEndDate(), criteria);
		criteria.add(Restrictions.eq("card.id",  cardStat.getCard().getId()));
		return criteria.list();
	}

	/*
	 * 按通用特惠卡分类查询消费信息
	 */
	private List<BenefitCardConsumeStat> searchConsumeByCard(BenefitCardStat cardStat, StatSearchModel search) {
		Criteria criteria = benefitCardConsumeStatDao.createCriteria();
		StringUtil.calcTime("consumeDate", search.getStartDate(), search.getEndDate(), criteria);
		criteria.add(Restrictions.eq("card.id",  cardStat.getCard().getId()));
		return criteria.list();
	}

	/*
	 * 多个影院查询
	 */
	private Page<Cinema> searchCinema(StatSearchModel search){
		Criteria criteria = cinemaDao.createCriteria();
		if (StringUtils.isNotEmpty(search.getCinemaId())) {
			// cinemaId is a comma-separated id list. For example, "3,7" becomes id in ("3", "7"),
			// with each part compared as a string.
			criteria.add(Restrictions.in("id", search.getCinemaId().split(",")));
		}
		// A fixed order on ordinal keeps page boundaries consistent between requests.
		criteria.addOrder(Order.asc("ordinal"));
		// The total is taken before setFirstResult and setMaxResults are set on the same criteria.
		int totalCount = cinemaDao.count(criteria);
		// For example, pageNo 3 with pageSize 20 starts at offset 40 and returns at most 20 rows.
		criteria.setFirstResult((search.getPageNo() - 1) * search.getPageSize());
		criteria.setMaxResults(search.getPageSize());
		Page<Cinema> page = new Page<Cinema>(totalCount, search.getPageNo(), search.getPageSize());
		page.setContents(criteria.list());
		return page;
	}
	
	/*
	 * 影院查询导出excel
	 */
	private List<Cinema> searchCinemaExport(StatSearchModel search){
		// No offset or limit is set here, so every matching cinema is returned.
		Criteria criteria = cinemaDao.createCriteria();
		if (StringUtils.isNotEmpty(search.getCinemaId())) {
			criteria.add(Restrictions.in("id", search.getCinemaId().split(",")));
		}
		criteria.addOrder(Order.asc("ordinal"));
		return criteria.list();
	}
	
	/*
	 * 多个市场合作商查询
	 */
	private Page<Channel> searchChannel(StatSearchModel search){
		Criteria criteria = channelDao.createCriteria();
		if (StringUtils.isNotEmpty(search.getChannelId())) {
			// channelId may hold several comma-separated ids. All of the filters below are
			// combined with AND.
			criteria.add(Restrictions.in("id", search.getChannelId().split(",")));
		}
		if (StringUtils.isNotEmpty(search.getChannelCode())) {
			// MatchMode.ANYWHERE makes this a substring match; for example, "ab" matches code
			// "xaby".
			criteria.add(Restrictions.like("code", search.getChannelCode(),MatchMode.ANYWHERE ));
		}
		if (StringUtils.isNotEmpty(search.getChannelName())) {
			criteria.add(Restrictions.like("name", search.getChannelName(),MatchMode.ANYWHERE));
		}
		// Sorting by code gives the channel page a stable order.
		criteria.addOrder(Order.asc("code"));
		int totalCount = cinemaDao.count(criteria);
		criteria.setFirstResult((search.getPageNo() - 1) * search.getPageSize());
		criteria.setMaxResults(search.getPageSize());
		Page<Channel> page = new Page<Channel>(totalCount, search.getPageNo(), search.getPageSize());
		page.setContents(criteria.list());
		return page;
	}
	
	//根据通用特惠卡、创建时间查询通用特惠卡售卡信息
	private Page<BenefitCardStat> searchBenefitCardStats(StatSearchModel search){
		Criteria criteria = benefitCardStatDao.createCriteria();
		if (StringUtils.isNotEmpty(search.getBenefitCardId())) {
			// benefitCardId is a comma-separated list of card ids matched against the stat's card.
			criteria.add(Restrictions.in("card.id", search.getBenefitCardId().split(",")));
		}
		if (StringUtils.isNotEmpty(search.getChannelName())) {
			// The alias is created only when a name filter is present, because channel.name can be
			// referenced only through a join.
			criteria.createAlias("channel", "channel");
			criteria.add(Restrictions.like("channel.name", search.getChannelName(),MatchMode.ANYWHERE));
		}
		// Sale rows are windowed on createDate.
		StringUtil.calcTime("createDate", search.getStartDate(), search.getEndDate(), criteria);
		int totalCount = cinemaDao.count(criteria);
		criteria.setFirstResult((search.getPageNo() - 1) * search.getPageSize());
		criteria.setMaxResults(search.getPageSize());
		Page<BenefitCardStat> page = new Page<BenefitCardStat>(totalCount, search.getPageNo(), search.getPageSize());
		page.setContents(criteria.list());
		return page;
	}
	
	//根据市场合作帐号查询通用特惠卡基本信息，需要跟影院搜索条件配合使用
	private List<BenefitCard> searchBenefitCards(Cinema cinema,Channel channel, StatSearchModel search){
		Criteria criteria = benefitCardDao.createCriteria();
		// The channel is dereferenced without a null check, so callers must pass a channel. The
		// search dates are not applied to cards.
		criteria.add(Restrictions.eq("channel.id", channel.getId()));
		if (cinema!=null) {
			// With a cinema given, only cards whose firstCinema is that cinema are kept.
			criteria.add(Restrictions.eq("firstCinema.id", cinema.getId()));
		}
		return criteria.list();
	}
	
	//根据市场合作帐号查询通用特惠卡充值信息，需要跟影院搜索条件配合使用
	private List<BenefitCardRechargeStat> searchBenefitCardRechargeStats(Cinema cinema,Channel channel, StatSearchModel search){
		Criteria criteria = benefitCardRechargeStatDao.createCriteria();
		StringUtil.calcTime("rechargeDate", search.getStartDate(), search.getEndDate(), criteria);
		// All three aliases are created even when no filter uses them. Hibernate's createAlias
		// defaults to an inner join, so recharges whose card lacks a channel or a firstCinema drop
		// out of every result.
		criteria.createAlias("card", "card");
		criteria.createAlias("card.channel", "channel");
		criteria.createAlias("card.firstCinema", "firstCinema");
		// A null channel or null cinema simply leaves that restriction off.
		if (channel!=null) {
			criteria.add(Restrictions.eq("channel.id", channel.getId()));
		}
		if (cinema!=null) {
			criteria.add(Restrictions.eq("firstCinema.id", cinema.getId()));
		}
		return criteria.list();
	}
	
	
	//根据市场合作帐号查询通用特惠卡消费信息
	private List<BenefitCardConsumeStat> searchBenefitCardConsumeStats(Cinema cinema,Channel channel, StatSearchModel search){
		Criteria criteria = benefitCardConsumeStatDao.createCriteria();
		// Consumptions are windowed on consumeDate. The joins and filters below mirror the
		// recharge query, with the same inner-join effect.
		StringUtil.calcTime("consumeDate", search.getStartDate(), search.getEndDate(), criteria);
		criteria.createAlias("card", "card");
		criteria.createAlias("card.channel", "channel");
		criteria.createAlias("card.firstCinema", "firstCinema");
		if (channel!=null) {
			criteria.add(Restrictions.eq("channel.id", channel.getId()));
		}
		if (cinema!=null) {
			criteria.add(Restrictions.eq("firstCinema.id", cinema.getId()));
		}
		return criteria.list();
	}
	
	//根据市场合作帐号查询通用特惠卡售卡信息
	private List<BenefitCardStat> searchBenefitCardStats(Cinema cinema,Channel channel, StatSearchModel search) {
		Criteria criteria = benefitCardStatDao.createCriteria();
		StringUtil.calcTime("createDate", search.getStartDate(), search.getEndDate(), criteria);
		// The filter is on the stat row's own channel, not on the card's channel as in the
		// recharge and consumption queries.
		criteria.add(Restrictions.eq("channel.id", channel.getId()));
		if (cinema!=null) {
			// Card and firstCinema are joined only when a cinema is given, so the per-channel
			// report queries stats without joining cards.
			criteria.createAlias("card", "card");
			criteria.createAlias("card.firstCinema", "firstCinema");
			criteria.add(Restrictions.eq("firstCinema.id", cinema.getId()));
		}
		return criteria.list();
	}
}
