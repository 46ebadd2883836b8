/*
 * Builds daily statistics rows for benefit cards: cards created, successful recharges, and ticket
 * and snack consumption, each row stamped with the requested statDate. Each search method turns
 * statDate into a 24-hour window that starts circuit.getDayStatTime() hours after the date's
 * DateUtils-formatted value. The save methods then map each matching entity to a new stat row and
 * save it. The save methods only append rows and never check what already exists, so a date is
 * regenerated cleanly only when deleteExistStatDateOrder removes that date's rows first.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeOrder;
import cn.ellator.cec.core.entity.BenefitCardConsumeSnackOrder;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeOrder;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.enums.BenefitCardRechargeStatus;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import coo.base.util.DateUtils;
import coo.base.util.NumberUtils;
import coo.core.hibernate.dao.Dao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.joda.time.DateTime;
import org.springframework.stereotype.Service;

@Service
public class BenefitCardStatService {

    @Resource
    private ExecutorService dailyStatRegenTaskExecutor;
    @Resource
    private Dao<BenefitCardStat> benefitCardStatDao;
    @Resource
    private Dao<BenefitCard> benefitCardDao;
    @Resource
    private Dao<BenefitCardRechargeStat> benefitCardRechargeStatDao;
    @Resource
    private Dao<BenefitCardConsumeStat> benefitCardConsumeStatDao;
    @Resource
    private Dao<BenefitCardConsumeOrder> benefitCardConsumeOrderDao;
    @Resource
    private Dao<BenefitCardConsumeSnackOrder> benefitCardConsumeSnackOrderDao;
    @Resource
    private Dao<BenefitCardRechargeOrder> benefitCardRechargeOrderDao;
    @Resource
    private Dao<Channel> channelDao;
    @Resource
    private Dao<Cinema> cinemaDao;
    /**
     * Supplies getDayStatTime(), the hour offset that every search method adds to the formatted
     * stat date to find where its 24-hour window begins.
     */
    @Resource
    private Circuit circuit;

    /**
     * All four consumption passes run in the caller's single transaction, so their rows are saved
     * together or not at all when the call goes through the Spring proxy.
     */
    @Transactional
    public void saveConsumeStatByDate(Date statDate) {

        // A revoked order is picked up both by the success pass, on its confirm or create day, and
        // by the revoke pass, on its revoke day. The negated revoke rows cancel the earlier
        // positive rows once the days are summed.
        statSuccessTicketOrder(statDate);

        statRevokeTicketOrder(statDate);

        statSuccessSnackOrder(statDate);

        statRevokeSnackOrder(statDate);
    }

    /**
     * Writes one negative snack row per revoked snack order whose revokeTime falls in the window,
     * to offset the positive row written on its create day.
     */
    private void statRevokeSnackOrder(Date statDate) {
        List<BenefitCardConsumeSnackOrder> consumeSnackOrders = searchRevokeSnackCardByDate(statDate);
        for (BenefitCardConsumeSnackOrder consumeTicketOrder : consumeSnackOrders) {
            BenefitCardConsumeStat stat = new BenefitCardConsumeStat();
            stat.setCard(consumeTicketOrder.getCard());
            // Negating count and amount lets later sums subtract the revoked snack without
            // deleting the earlier row.
            stat.setSnackCount(-consumeTicketOrder.getSnackOrder().getSnackCount());
            stat.setSnackAmount(-consumeTicketOrder.getSnackOrder().getDiscountAmount());
            stat.setStatDate(statDate);
            stat.setConsumeDate(consumeTicketOrder.getSnackOrder().getRevokeTime());
            benefitCardConsumeStatDao.save(stat);
        }

    }

    /**
     * Writes one positive snack row per snack order created in the window, whether it is still
     * SUCCESS or was later REVOKED.
     */
    private void statSuccessSnackOrder(Date statDate) {
        List<BenefitCardConsumeSnackOrder> consumeSnackOrders = searchSuccessSnackCardByDate(statDate);
        for (BenefitCardConsumeSnackOrder consumeTicketOrder : consumeSnackOrders) {
            BenefitCardConsumeStat stat = new BenefitCardConsumeStat();
            stat.setCard(consumeTicketOrder.getCard());
            stat.setSnackCount(consumeTicketOrder.getSnackOrder().getSnackCount());
            stat.setSnackAmount(consumeTicketOrder.getSnackOrder().getDiscountAmount());
            stat.setStatDate(statDate);
            // consumeDate keeps the actual creation time. statDate holds only the day the row was
            // generated for.
            stat.setConsumeDate(consumeTicketOrder.getSnackOrder().getCreateTime());
            benefitCardConsumeStatDao.save(stat);
        }

    }

    /**
     * Mirrors statSuccessTicketOrder with every count and amount negated and revokeTime as the
     * consume date, so the two rows for one order cancel.
     */
    private void statRevokeTicketOrder(Date statDate) {

        List<BenefitCardConsumeOrder> consumeOrders = searchRevokeTicketCardByDate(statDate);
        for (BenefitCardConsumeOrder consumeTicketOrder : consumeOrders) {
            BenefitCardConsumeStat stat = new BenefitCardConsumeStat();
            stat.setCard(consumeTicketOrder.getCard());
            stat.setTicketCount(-consumeTicketOrder.getOrder().getTicketCount());
            // Stays zero when the ticket order has no snack order, so the whole discount amount is
            // then booked as ticket amount.
            double snackAmount = 0.0;
            if (consumeTicketOrder.getOrder().getSnackOrder() != null) {
                snackAmount = consumeTicketOrder.getOrder().getSnackOrder().getDiscountAmount();
                // The snack count is read from the ticket order itself, while the snack amount
                // comes from its attached snack order.
                stat.setSnackCount(-consumeTicketOrder.getOrder().getSnackCount());
                stat.setSnackAmount(-snackAmount);
            }
            // The snack part is taken out of the order total. For a discountAmount of 50 and a
            // snack discountAmount of 12, ticketAmount is -38 and snackAmount is -12.
            stat.setTicketAmount(-NumberUtils.sub(consumeTicketOrder.getOrder().getDiscountAmount(), snackAmount));
            stat.setStatDate(statDate);

            stat.setConsumeDate(consumeTicketOrder.getOrder().getRevokeTime());
            benefitCardConsumeStatDao.save(stat);
        }


    }

    /**
     * Writes one positive row per ticket order confirmed in the window, including orders that were
     * later REVOKED. Any snack bundled with the order is split out of the ticket amount.
     */
    private void statSuccessTicketOrder(Date statDate) {
        List<BenefitCardConsumeOrder> consumeOrders = searchSuccessTicketCardByDate(statDate);
        for (BenefitCardConsumeOrder consumeTicketOrder : consumeOrders) {
            BenefitCardConsumeStat stat = new BenefitCardConsumeStat();
            stat.setCard(consumeTicketOrder.getCard());
            stat.setTicketCount(consumeTicketOrder.getOrder().getTicketCount());
            double snackAmount = 0.0;
            if (consumeTicketOrder.getOrder().getSnackOrder() != null) {
                snackAmount = consumeTicketOrder.getOrder().getSnackOrder().getDiscountAmount();
                stat.setSnackCount(consumeTicketOrder.getOrder().getSnackCount());
                stat.setSnackAmount(snackAmount);
            }
            // For example, an order with discountAmount 50 and a snack order at 12 gives
            // ticketAmount 38 and snackAmount 12. With no snack order it gives ticketAmount 50.
            stat.setTicketAmount(NumberUtils.sub(consumeTicketOrder.getOrder().getDiscountAmount(), snackAmount));
            stat.setStatDate(statDate);
            stat.setConsumeDate(consumeTicketOrder.getOrder().getConfirmTime());
            benefitCardConsumeStatDao.save(stat);
        }
    }

    /**
     * Writes one row per card created in the window, copying its channel, code, initial amount and
     * the recharge amount of its card type.
     */
    @Transactional
    public void saveStatByDate(Date statDate) {
        List<BenefitCard> cards = searchCardByDate(statDate);
        for (BenefitCard card : cards) {
            BenefitCardStat stat = new BenefitCardStat();
            stat.setChannel(card.getChannel());
            stat.setCard(card);
            stat.setCode(card.getCode());
            stat.setInitAmount(card.getInitAmount());
            stat.setRechargeAmount(card.getType().getRechargeAmount());
            stat.setStatDate(statDate);
            stat.setCreateDate(card.getCreateDate());
            benefitCardStatDao.save(stat);
        }
    }

    /**
     * Writes one row per successful recharge order created in the window. The rechargeCount of 1
     * means summing it gives the number of recharges.
     */
    @Transactional
    public void saveRechargeStatByDate(Date statDate) {
        List<BenefitCardRechargeOrder> orders = searchRechargeCardByDate(statDate);
        for (BenefitCardRechargeOrder order : orders) {
            BenefitCardRechargeStat stat = new BenefitCardRechargeStat();
            stat.setCard(order.getCard());
            stat.setRechargeCount(1);
            stat.setRechargeAmount(order.getAmount());
            stat.setEndDate(order.getEndDate());
            stat.setTotalDiscountCount(order.getTotalDiscountCount());
            stat.setStatDate(statDate);
            stat.setRechargeDate(order.getCreateDate());
            benefitCardRechargeStatDao.save(stat);
        }
    }

    /**
     * Removes the recharge, consumption and card stat rows for exactly one statDate, so the save
     * methods can be run again for that date without duplicating rows.
     */
    @Transactional
    public void deleteExistStatDateOrder(Date date) {
        deleteBenefitCardRechargeStat(date);
        deleteBenefitCardConsumeStat(date);
        deleteBenefitCardStat(date);
    }

    /**
     * Removes stats for every day from startDate through endDate inclusive, moving the parameter
     * forward one day per pass.
     */
    @Transactional
    public void deleteExistStatDateOrder(Date startDate, Date endDate) {
        // Because the test comes after the body, startDate's rows are always deleted once, even
        // when startDate is already after endDate.
        do {
            deleteBenefitCardRechargeStat(startDate);
            deleteBenefitCardConsumeStat(startDate);
            deleteBenefitCardStat(startDate);
            startDate = DateUtils.getNextDay(startDate);
        } while (!startDate.after(endDate));

    }

    /**
     * Matches rows by equality on statDate, so a row is found only when its stored statDate equals
     * the given Date value.
     */
    private void deleteBenefitCardStat(Date date) {
        benefitCardStatDao.remove(benefitCardStatDao.findBy("statDate", date));
    }

    private void deleteBenefitCardRechargeStat(Date date) {
        benefitCardRechargeStatDao.remove(benefitCardRechargeStatDao.findBy("statDate", date));
    }

    private void deleteBenefitCardConsumeStat(Date date) {
        benefitCardConsumeStatDao.remove(benefitCardConsumeStatDao.findBy("statDate", date));
    }

    /**
     * The date is round-tripped through DateUtils text and shifted by getDayStatTime() hours, and
     * the window runs 24 hours from there, start inclusive and end exclusive. If the formatted
     * value is a day's midnight and the offset is 6, the window runs from 06:00 that day to 06:00
     * the next day.
     */
    public List<BenefitCardConsumeSnackOrder> searchRevokeSnackCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();

        Criteria criteria = benefitCardConsumeSnackOrderDao.createCriteria();
        criteria.createAlias("snackOrder", "snackOrder");
        criteria.add(Restrictions.ge("snackOrder.revokeTime", startDate));
        criteria.add(Restrictions.lt("snackOrder.revokeTime", endDate));
        // Only orders whose current status is REVOKED count here, matched on revokeTime rather
        // than createTime.
        criteria.add(Restrictions.eq("snackOrder.status", TicketOrderStatus.REVOKED));

        return criteria.list();
    }

    public List<BenefitCardConsumeSnackOrder> searchSuccessSnackCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();
        Criteria criteria = benefitCardConsumeSnackOrderDao.createCriteria();
        criteria.createAlias("snackOrder", "snackOrder");
        criteria.add(Restrictions.ge("snackOrder.createTime", startDate));
        criteria.add(Restrictions.lt("snackOrder.createTime", endDate));
        // REVOKED is included so a revoked order still gets its positive row on its create day,
        // which the revoke pass later offsets.
        criteria.add(Restrictions.or(Restrictions.eq("snackOrder.status", TicketOrderStatus.SUCCESS), Restrictions.eq("snackOrder.status", TicketOrderStatus.REVOKED)));
        return criteria.list();
    }

    public List<BenefitCardConsumeOrder> searchRevokeTicketCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();
        Criteria criteria = benefitCardConsumeOrderDao.createCriteria();
        criteria.createAlias("order", "order");
        criteria.add(Restrictions.ge("order.revokeTime", startDate));
        criteria.add(Restrictions.lt("order.revokeTime", endDate));
        criteria.add(Restrictions.eq("order.status", TicketOrderStatus.REVOKED));
        return criteria.list();
    }

    public List<BenefitCardConsumeOrder> searchSuccessTicketCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();
        Criteria criteria = benefitCardConsumeOrderDao.createCriteria();
        criteria.createAlias("order", "order");
        criteria.add(Restrictions.ge("order.confirmTime", startDate));
        criteria.add(Restrictions.lt("order.confirmTime", endDate));
        // Matching on confirmTime means an order is counted on the day it was confirmed, not the
        // day it was created.
        criteria.add(Restrictions.or(Restrictions.eq("order.status", TicketOrderStatus.SUCCESS), Restrictions.eq("order.status", TicketOrderStatus.REVOKED)));

        return criteria.list();
    }

    public List<BenefitCardRechargeOrder> searchRechargeCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();
        Criteria criteria = benefitCardRechargeOrderDao.createCriteria();
        criteria.add(Restrictions.ge("createDate", startDate));
        criteria.add(Restrictions.lt("createDate", endDate));
        // Only SUCCESS recharges are counted, and there is no revoke pass, so no negative recharge
        // rows are ever written.
        criteria.add(Restrictions.eq("status", BenefitCardRechargeStatus.SUCCESS));
        return criteria.list();
    }

    /**
     * Filters on creation time alone with no status condition, so every card created in the window
     * is returned.
     */
    public List<BenefitCard> searchCardByDate(Date statDate) {
        Date formatDate = DateUtils.parse(DateUtils.format(statDate));
        Date startDate = new DateTime(formatDate).plusHours(circuit.getDayStatTime()).toDate();
        Date endDate = new DateTime(startDate).plusHours(24).toDate();
        Criteria criteria = benefitCardDao.createCriteria();
        criteria.add(Restrictions.ge("createDate", startDate));
        criteria.add(Restrictions.lt("createDate", endDate));
        return criteria.list();
    }
}
