/*
 * Imports shows from a presell source, builds channel shows for them, and answers queries that
 * pair presell channel shows with normal ones. importShows runs creation and then update in one
 * transaction. Each show that passes the show service's check is created, or updated if it
 * changed, and then genChannelShows is called on it. genChannelShows gathers the cinema's matched
 * rule and the channel rules of each valid, enabled policy whose dates cover the show time, and
 * passes them to ChannelShowService. The query methods group on-shelf presell channel shows by
 * cinema, hall, film and day, then fetch either the presell shows or the normal shows of the
 * mapped real film for that group's day.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.ChannelPolicy;
import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.ChannelRuleGroup;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.FilmProperty;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.ShowSyncLog;
import cn.ellator.cec.core.enums.EnabledStatus;
import cn.ellator.cec.core.enums.PresellType;
import cn.ellator.cec.core.enums.ShelveStatus;
import cn.ellator.cec.core.enums.ValidStatus;
import cn.ellator.cec.core.model.PresellConModel;
import cn.ellator.cec.core.model.ShowSettleRulesModel;

import coo.base.exception.BusinessException;
import coo.base.util.DateUtils;
import coo.base.util.StringUtils;
import coo.core.hibernate.dao.Dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.joda.time.Interval;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PresellChannelShowService {
    @Resource
    private Dao<ChannelRuleGroup> channelRuleGroupDao;

    @Resource
    private Dao<ChannelShow> channelShowDao;

    @Resource
    private ShowService showService;
    @Resource
    private ChannelShowService channelShowService;
    /** 本服务的代理：经它调用 genChannelShows，其事务与缓存注解才生效 */
    @Resource
    private PresellChannelShowService presellChannelShowService;

    @Resource
    private FilmPropertyService filmPropertyService;

    @Value("${presellChannel}")
    private String channelCode;


    /**
     * 导入场次<br>
     * 由系统统一处理事务，任何一步出现异常系统自动回退数据
     *
     * @param createShowList 新增场次列表
     * @param updateShowList 修改场次列表
     * @param channel        渠道
     */
    @Transactional
    public void importShows(List<Show> createShowList, List<Show> updateShowList, Channel channel) {
        //新增
        createShows(createShowList, channel);

        //修改
        updateShows(updateShowList, channel);

    }

    /**
     * Every show in the list is checked, persisted, and then given channel shows. One ShowSyncLog
     * is reused for the whole loop, with its cinema reset before each check. An empty list does
     * nothing.
     */
    public void createShows(List<Show> persellShows, Channel channel) {
        ShowSyncLog showSyncLog = new ShowSyncLog();

        for (Show show : persellShows) {
            showSyncLog.setCinema(show.getCinema());
//			检测场次的正确性
            if (showService.checkExternalShow(show, showSyncLog)) {
                // 新增场次
                showService.createShow(show);

                // The call goes through the injected proxy rather than this. A direct self-call
                // would bypass Spring's proxy, so the transaction and the apiCache eviction on
                // genChannelShows would not run.
                presellChannelShowService.genChannelShows(show, channel);
            }
        }
    }

    /**
     * Writes a show and regenerates its channel shows only when it passes checkExternalShow and
     * isModified reports a difference from the stored show.
     */
    private void updateShows(List<Show> persellShows, Channel channel) {
        ShowSyncLog showSyncLog = new ShowSyncLog();

        for (Show show : persellShows) {
            showSyncLog.setCinema(show.getCinema());
            // The stored show is read by code before the check, so isModified can compare it with
            // the incoming show.
            Show origShow = showService.getShowByCode2(show);

//			检测场次的正确性
            if (showService.checkExternalShow(show, showSyncLog)) {
                // 检测场次是否有修改，如果有修改则更新
                if (showService.isModified(show, origShow)) {
                    showService.updateShow(show);

                    // Channel shows are regenerated from origShow, the stored entity, not from the
                    // incoming show object.
                    presellChannelShowService.genChannelShows(origShow, channel);
                }
            }
        }
    }


    /**
     * 生成渠道场次<br>
     *
     * @param show    场次
     * @param channel 渠道
     * @return 渠道场次个数
     */
    @Transactional
    @CacheEvict(value = "apiCache", allEntries = true)
    public Integer genChannelShows(Show show, Channel channel) {
        // An invalid show yields 0 and generates nothing, though the whole apiCache is still
        // evicted by the annotation.
        Integer count = 0;

        if (show.isValid()) {
            // The model carries the cinema's matched rule and the channel rules found for this
            // show and channel.
            ShowSettleRulesModel rulesModel = getShowSettleRulesModel(show, channel);

            count += channelShowService.genChannelShows(show,
                    rulesModel.getCinemaRule(), rulesModel.getChannelRules(),
                    rulesModel.getBenefitRules());
        }

        return count;
    }

    private ShowSettleRulesModel getShowSettleRulesModel(Show show, Channel channel) {
        ShowSettleRulesModel model = new ShowSettleRulesModel();

        model.setCinemaRule(getMatchedCinemaRule(show));
        model.addChannelRules(getChannelRules(show, channel));

        return model;
    }

    private CinemaRule getMatchedCinemaRule(Show show) {
        return show.getCinema().getMatchedRule(show);
    }

    /**
     * Returns at most one rule per policy. The result is empty when the show is invalid or the
     * channel is not opened.
     */
    private List<ChannelRule> getChannelRules(Show show, Channel channel) {
        ChannelRule rule;
        List<ChannelRule> rules = new ArrayList<ChannelRule>();

        if (show.isValid() && channel.getOpened()) {
            // 分销规则
            for (ChannelPolicy policy : channel.getValidPolicys()) {
                // Policies that are not both VALID and ENABLED are skipped.
                if (policy.getValid() == ValidStatus.VALID && policy.getEnabled() == EnabledStatus.ENABLED) {
                    // The interval ends at the day after the policy's end date. Joda intervals
                    // exclude their end, so shows on the end date itself still fall inside.
                    Interval policyInterval = DateUtils.getInterval(policy.getStartDate(),
                            DateUtils.getNextDay(policy.getEndDate()));

                    if (!policyInterval.contains(show.getShowTime().getTime())) {
                        continue;
                    }

                    // Each policy and cinema pair has at most one rule group. A policy with no
                    // group for this cinema adds no rule.
                    ChannelRuleGroup channelRuleGroup = getChannelGroup(policy,
                            show.getCinema());
                    if (channelRuleGroup != null) {
                        rule = channelRuleGroup.getMatchedRule(show);
                        if (rule != null) {
                            rules.add(rule);
                        }
                    }
                } else {
                    continue;
                }
            }
        }

        return rules;
    }

    /**
     * 获取渠道规则组
     *
     * @param policy 渠道政策
     * @param cinema 影院
     * @return 渠道规则组
     */
    @Transactional
    public ChannelRuleGroup getChannelGroup(ChannelPolicy policy, Cinema cinema) {
        // uniqueResult returns null when no group matches and throws if more than one row matches
        // the policy and cinema pair.
        Criteria criteria = channelRuleGroupDao.createCriteria();
        criteria.add(Restrictions.eq("policy.id", policy.getId()));
        criteria.add(Restrictions.eq("cinema.id", cinema.getId()));
        return (ChannelRuleGroup) criteria.uniqueResult();
    }

    @Transactional(readOnly = true)
    public List<ChannelShow> getPersellChannelShows(Channel channel) {
        Criteria criteria = channelShowDao.createCriteria();
        criteria.add(Restrictions.eq("channel.id", channel.getId()));
        criteria.add(Restrictions.eq("presellType", PresellType.PRESELL));
        criteria.add(Restrictions.eq("status", ShelveStatus.ON));
        return criteria.list();
    }

    @Transactional(readOnly = true)
    public List<PresellConModel> getPersellConModel(Channel channel) {

        channelShowDao.createCriteria();

        // This is native SQL, so the column aliases must match PresellConModel property names for
        // aliasToBean to fill them. showDate is a yyyy-MM-dd string, which the two ByModel methods
        // later extend with times of day.
        String sql = "SELECT cinemaId,hallId,filmId,DATE_FORMAT(showTime,'%Y-%m-%d') as showDate "
                + "FROM CEC_ChannelShow where channelId = :channelId"
                + " AND presellType = '1' AND status = '1'  "
                + "GROUP BY cinemaId,hallId,filmId,DATE_FORMAT(showTime,'%Y-%m-%d') ";
        Query query = channelShowDao.getSession().createSQLQuery(sql)
                .setParameter("channelId", channel.getId())
                .setResultTransformer(Transformers.aliasToBean(PresellConModel.class));

        return query.list();
    }

    @Transactional(readOnly = true)
    public List<ChannelShow> getRealChannelShowsByModel(Channel channel, PresellConModel model) {
        // The presell film must map through its property to a non-empty real film id, and the
        // property value must mark it as presell. Otherwise a BusinessException is thrown.
        FilmProperty property = filmPropertyService.getFilmPropertyByKey(model.getFilmId(), CoreConstant.PRESELL_KEY);
        if (property == null || StringUtils.isEmpty(property.getRealFilmId())) {
            // 映射正式电影异常
            throw new BusinessException("film no filmProperty,film id is ：" + model.getFilmId());
        }

        if (property != null && !CoreConstant.PRESELL_VALUE_PERSELL.equals(property.getValue())) {
            // 不是预售电影不做处理
            throw new BusinessException("film no persellFilm,film code is" + model.getFilmId());
        }

        Criteria criteria = channelShowDao.createCriteria();
        criteria.add(Restrictions.eq("channel.id", channel.getId()));
        criteria.add(Restrictions.eq("presellType", PresellType.NORMAL));
        criteria.add(Restrictions.eq("cinema.id", model.getCinemaId()));
        criteria.add(Restrictions.eq("hall.id", model.getHallId()));
        // Matches the real film, not the presell film in the model, and only NORMAL channel shows.
        criteria.add(Restrictions.eq("film.id", property.getRealFilmId()));
        // The day is bounded by appending " 00:00:00" and " 23:59:59" to showDate. between is
        // inclusive at both ends, so shows at either bound are kept.
        Date startDate = DateUtils.parse(model.getShowDate() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtils.parse(model.getShowDate() + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        criteria.add(Restrictions.between("showTime", startDate, endDate));
        criteria.addOrder(Order.asc("showTime"));

        return criteria.list();
    }

    @Transactional(readOnly = true)
    public List<ChannelShow> getPresellChannelShowsByModel(Channel channel, PresellConModel model) {
        Criteria criteria = channelShowDao.createCriteria();
        criteria.add(Restrictions.eq("channel.id", channel.getId()));
        criteria.add(Restrictions.eq("presellType", PresellType.PRESELL));
        criteria.add(Restrictions.eq("cinema.id", model.getCinemaId()));
        criteria.add(Restrictions.eq("hall.id", model.getHallId()));
        criteria.add(Restrictions.eq("film.id", model.getFilmId()));
        Date startDate = DateUtils.parse(model.getShowDate() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtils.parse(model.getShowDate() + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        criteria.add(Restrictions.between("showTime", startDate, endDate));
        criteria.addOrder(Order.asc("showTime"));
        return criteria.list();
    }

}
