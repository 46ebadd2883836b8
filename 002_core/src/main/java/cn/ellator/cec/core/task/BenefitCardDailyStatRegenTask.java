/*
 * Regenerates the benefit-card statistics detail for one day through StatService, packaged as a
 * Callable for an executor.
 */
package cn.ellator.cec.core.task;

import cn.ellator.cec.core.service.StatService;

import coo.base.util.DateUtils;
import coo.core.util.SpringUtils;

import java.util.Date;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 权益卡统计明细同步任务.
 */
public class BenefitCardDailyStatRegenTask implements Callable<String> {

  /** 日志 . */
  private final Logger log = LoggerFactory.getLogger(getClass());

  /** 统计日期. */
  private Date statDate;

  /**
   * Takes epoch milliseconds; a null Long fails on unboxing.
   */
  public BenefitCardDailyStatRegenTask(Long statDate) {
    super();
    this.statDate = new Date(statDate);
  }

  @Override
  public String call() throws Exception {
    try {
      StatService statService = (StatService) SpringUtils.getBean("statService");
      statService.syncBenefitCardDetail(statDate);
      // Success returns the formatted date and failure returns null, so a caller can tell from the
      // results which days were synced.
      return DateUtils.format(statDate);
    } catch (Exception e) {
      log.error("日结维护权益卡统计[" + this.statDate + "}]时发生异常。", e);
    }
    return null;
  }
}
