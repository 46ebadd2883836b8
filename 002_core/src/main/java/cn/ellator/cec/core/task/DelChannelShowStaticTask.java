/*
 * Deletes the static schedule data for one cinema and channel on a pool thread by delegating to
 * ChannelShowService.delChannelShowsStatic, logging rather than rethrowing any failure.
 */
package cn.ellator.cec.core.task;

import cn.ellator.cec.core.service.ChannelShowService;
import cn.ellator.cec.core.util.StringUtil;

import coo.core.util.SpringUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除排期静态数据
 * */
public class DelChannelShowStaticTask implements Runnable {

  /** 日志 . */
  private final Logger log = LoggerFactory.getLogger(getClass());

  private String cinemaCode;

  private String channelCode;

  private Date showDate;

  /**
   * Resolved once at class load and shared by every instance, for tagging log lines with this
   * host.
   */
  private static String ip = StringUtil.getLocalIpStr();

  public DelChannelShowStaticTask(String cinemaCode, String channelCode, Date showDate) {
    super();
    this.cinemaCode = cinemaCode;
    this.channelCode = channelCode;
    this.showDate = showDate;
  }

  public DelChannelShowStaticTask(String cinemaCode, String channelCode) {
    this(cinemaCode, channelCode, new Date());
  }

  @Override
  public void run() {
    // The thread is renamed with a millisecond timestamp so one run's start and end logs can be
    // matched.
    String threadName = "DelChannelShowStaticTask - " + System.currentTimeMillis();
    Thread.currentThread().setName(threadName);
    try {
      log.info(threadName
          + "|DelChannelShowStaticTask.ip:" + ip
          + "|started>>> cinemaCode:[{}], cinemaCode:[{}], cinemaCode:[{}]",
          cinemaCode, channelCode, showDate.toString());
      ChannelShowService channelShowService = (ChannelShowService) SpringUtils
          .getBean("channelShowService");
      // Only the cinema and channel codes are passed on; showDate, which defaults to construction
      // time, appears only in the logs.
      channelShowService.delChannelShowsStatic(cinemaCode, channelCode);
      log.info(threadName
          + "|DelChannelShowStaticTask.ip:" + ip
          + "|end>>> ");
    } catch (Exception e) {
      // The message wording says generation even though this task deletes, and the caught
      // exception is the last argument after the three codes.
      log.error("生成静态文件发生异常:cinemaCode:[{}], cinemaCode:[{}], cinemaCode:[{}],"
          + " 错误信息:[{}]", cinemaCode, channelCode, showDate.toString(), e);
    }
  }

}
