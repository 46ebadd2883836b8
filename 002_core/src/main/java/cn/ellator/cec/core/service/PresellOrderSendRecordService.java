/*
 * Stores presell order send records and retries the ones whose push failed. syncPresellOrderSend
 * loads up to 500 FAILED records and pushes each one through the presellPushOrderService bean
 * taken from the Spring context. It parses each JSON reply into a map and marks the record SUCCESS
 * with the current time when its code equals CoreConstant.RESULT_SUCCESS. The state changes are
 * made on entities loaded in this transaction, so they are flushed at commit without an explicit
 * save.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.access.presell.PresellPushOrderService;
import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.PresellOrderSendRecord;
import cn.ellator.cec.core.enums.OrderSendState;

import coo.core.hibernate.dao.Dao;
import coo.core.util.SpringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PresellOrderSendRecordService {
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private Dao<PresellOrderSendRecord> presellOrderSendRecordDao;


    @Transactional
    public void saveOrderSendRecord(PresellOrderSendRecord orderSendRecord) {

        presellOrderSendRecordDao.save(orderSendRecord);
    }

    /**
     * 补偿没有推送成功的订单
     */
    @Transactional
    public void syncPresellOrderSend() {
        try {
            Criteria criteria = presellOrderSendRecordDao.createCriteria();
            criteria.add(Restrictions.eq("sendState", OrderSendState.FAILED));
            // At most 500 failed records are retried per call. Any others stay FAILED for later
            // runs.
            criteria.setMaxResults(500);
            List<PresellOrderSendRecord> orderList = criteria.list();
            // 重新推送预售订单
            PresellPushOrderService presellPushOrderService = (PresellPushOrderService) SpringUtils
                    .getBean("presellPushOrderService");
            for (PresellOrderSendRecord presellOrderSendRecord : orderList) {
              // Each record has its own try block, so one failed push or unparsable reply is
              // logged and the loop moves on. That record stays FAILED.
              try {
                String reqJson = presellPushOrderService.sendOrder(presellOrderSendRecord);
                ObjectMapper objectMapper = new ObjectMapper();
                Map<String, String> maps = (Map<String, String>) objectMapper.readValue(reqJson, Map.class);
                // A reply with no code, or with any other code, leaves the record FAILED.
                if (maps.containsKey("code")) {
                    String reCode = maps.get("code");
                    /**
                     * 当返回数据code为001时，本次推送订单成功，则更行订单推送状态
                     *
                     */
                    if (CoreConstant.RESULT_SUCCESS.equals(reCode)) {
                        presellOrderSendRecord.setSendState(OrderSendState.SUCCESS);
                        presellOrderSendRecord.setSendTime(new Date());

                    }
                }
              } catch (Exception e) {
                log.error("推送预售订单时发生异常：" + presellOrderSendRecord.getCode(), e);
              }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the caller never sees an exception from this
            // method.
            log.error("定时推送订单时发生异常。", e);
        }
    }

}
