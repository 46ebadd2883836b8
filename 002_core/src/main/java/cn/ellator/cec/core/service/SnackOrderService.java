/*
 * Searches, looks up, expires and purges snack orders. searchSnackOrder builds one Criteria from
 * optional filters: channel, status, a date range on the property named by orderBy, and substring
 * matches. It counts the matches and then fetches one page. updateExpiredSnackOrder cancels unpaid
 * orders past their expireTime and returns limited stock to each snack's vendible number, capped
 * at its total. cleanCanceledSnackOrder deletes up to 500 canceled orders whose expireTime is
 * before DateUtils.getToday().
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.Snack;
import cn.ellator.cec.core.entity.SnackNumber;
import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.SnackOrderItem;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.SnackOrderSearchModel;

import coo.base.exception.BusinessException;
import coo.base.model.Page;
import coo.base.util.DateUtils;
import coo.base.util.StringUtils;
import coo.core.hibernate.dao.Dao;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SnackOrderService{
	
	@Resource
	private Dao<SnackOrder> snackOrderDao;
	
	@Resource
	private Dao<Snack> snackDao;
	
    @Resource(name = "redisTemplate")
    private HashOperations<String, String, Integer> benefitCardCache;

	
	@Resource
	private SerialNumberService serialNumberService;
	
	@Transactional(readOnly = true)
	public Page<SnackOrder> searchSnackOrder(
			SnackOrderSearchModel searchModel) {

		Criteria criteria = snackOrderDao.createCriteria();
		
		if (StringUtils.isNotEmpty(searchModel.getChannelCode())) {
			criteria.createAlias("channel", "channel");
			criteria.add(Restrictions.eq("channel.code",
					searchModel.getChannelCode()));
		}
		
		if (searchModel.getOrderStatus() != null) {
			criteria.add(Restrictions.eq("status", searchModel.getOrderStatus()));
		}
		
		// A start date after the end date is rejected before any filter is added.
		if (searchModel.getStartDate() != null
				&& searchModel.getEndDate() != null
				&& searchModel.getStartDate()
						.after(searchModel.getEndDate())) {
			throw new BusinessException("查询起始日期不能大于截止日期。");
		}
		
		if (searchModel.getStartDate() != null) {
			// Both date bounds apply to the property named by orderBy. The end bound is strictly
			// less than the day after the end date, so the whole end day is included.
			criteria.add(Restrictions.ge(searchModel.getOrderBy(),
					searchModel.getStartDate()));
		}
		if (searchModel.getEndDate() != null) {
			criteria.add(Restrictions.lt(searchModel.getOrderBy(),
					DateUtils.getNextDay(searchModel.getEndDate())));
		}
		
		searchFilter(searchModel, criteria);
		
		criteria.addOrder(Order.desc(searchModel.getOrderBy()));

		// The count is taken before first and max results are set, so totalCount covers every
		// match, not just one page.
		int totalCount = snackOrderDao.count(criteria);
		// pageNo starts at 1. For example, pageNo 3 with pageSize 20 skips the first 40 rows.
		criteria.setFirstResult((searchModel.getPageNo() - 1)
				* searchModel.getPageSize());
		criteria.setMaxResults(searchModel.getPageSize());

		Page<SnackOrder> page = new Page<SnackOrder>(totalCount,
				searchModel.getPageNo(), searchModel.getPageSize());

		page.setContents(criteria.list());
		
		return page;
	}
	
	/**
	 * Null or empty code, mobile and cinema name values are ignored. Non-empty ones match anywhere
	 * in the field, like %value%.
	 */
	public void searchFilter(SnackOrderSearchModel searchModel,Criteria criteria){
		if (searchModel.getSnackOrderCode() != null && !searchModel.getSnackOrderCode().equals("")) {
			criteria.add(Expression.like("code", searchModel.getSnackOrderCode(),
					MatchMode.ANYWHERE));
		}
		
		if(searchModel.getMobile()!=null && !searchModel.getMobile().equals("")){
			criteria.add(Expression.like("mobile", searchModel.getMobile(),
					MatchMode.ANYWHERE));
		}
		
		// The cinema alias is created on every search, even without a name filter. Criteria
		// aliases default to an inner join, so orders with no cinema never appear.
		criteria.createAlias("cinema", "cinema");
		if(searchModel.getCinemaName()!=null && !searchModel.getCinemaName().equals("")){
			criteria.add(Expression.like("cinema.name", searchModel.getCinemaName(),
					MatchMode.ANYWHERE));
		}
		
	}
	
	@Transactional(readOnly = true)
	public SnackOrder getSnackOrderByChannelOrderCode(String channelCode,
			String channelOrderCode) {

		Criteria criteria = snackOrderDao.createCriteria();

		criteria.createAlias("channel", "channel");
		criteria.add(Restrictions.eq("channel.code", channelCode));
		criteria.add(Restrictions.eq("channelOrderCode", channelOrderCode));

		return snackOrderDao.findUnique(criteria);
	}
	
	@Transactional(readOnly = true)
	public SnackOrder getSnackOrder(String snackOrderId) {
		return snackOrderDao.get(snackOrderId);
	}
	
	@Transactional
	public void updateExpiredSnackOrder() {
		Criteria criteria = snackOrderDao.createCriteria();

		// Selects orders still UNPAID whose expireTime has passed.
		criteria.add(Restrictions.eq("status", TicketOrderStatus.UNPAID));
		criteria.add(Restrictions.lt("expireTime", new Date()));

		List<SnackOrder> orders = criteria.list();

		for (SnackOrder order : orders) {
			order.setStatus(TicketOrderStatus.CANCELED);
			// Status and stock changes are made on loaded entities and flushed when the
			// transaction commits.
			backSnackVendibleNumber(order);
		}
	}
	
    private void backSnackVendibleNumber(SnackOrder order) {
        for (SnackOrderItem item : order.getOrderItems()) {
           // Only items whose snack has a sales limit and whose limitStatus is true return stock.
           if(item.getSnack().getLimitNumber()&&item.getLimitStatus()){//落单有限销数量，并且未回退过
               SnackNumber snackNumber = item.getSnack().getSnackNumber();
               // Example: vendible 8, count 3, total 10. The sum is 11, which is not below 10, so
               // vendible becomes 10, never above the total.
               Integer num =snackNumber.getVendibleNumber()+item.getCount();

               if(snackNumber.getTotal()>num){
                   snackNumber.setVendibleNumber(num);
               }else{
                   snackNumber.setVendibleNumber(snackNumber.getTotal());
               }
           }
        }

    }
    
	@Transactional
	public void cleanCanceledSnackOrder() {
		Criteria criteria = snackOrderDao.createCriteria();

		criteria.add(Restrictions.eq("status", TicketOrderStatus.CANCELED));
		// Only canceled orders whose expireTime is before DateUtils.getToday() are removed, at
		// most 500 per call.
		criteria.add(Restrictions.lt("expireTime", DateUtils.getToday()));
		criteria.setMaxResults(500);

		List<SnackOrder> orders = criteria.list();

		snackOrderDao.remove(orders);
	}
	
}
