/*
 * Refreshes the seat data of one channel id as a Callable, so BlockQueueShowSeatsService can run a
 * batch of them through invokeAll.
 */
package cn.ellator.cec.core.service.async;

import cn.ellator.cec.core.service.ShowSeatService;

import coo.core.util.SpringUtils;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步刷新选座数据的逻辑实现.
 */
public class ShowSeatsSyncTask implements Callable<Void> {

  private final Logger log = LoggerFactory.getLogger(getClass());

  private String channelId;

  public ShowSeatsSyncTask(String channelId) {
    super();
    this.channelId = channelId;
  }

  @Override
  public Void call() throws Exception {
    try {
      // The bean is fetched from the Spring context because the task is built with new; failures
      // are logged and call still returns null, so one bad channel does not fail its Future.
      ShowSeatService showSeatService = (ShowSeatService) SpringUtils.getBean("showSeatService");
      showSeatService.initShowSeats(channelId);
    } catch (Exception e) {
      log.error("ShowSeatsSyncTask has happened error,channelId:" + channelId, e);
    }
    return null;
  }
}
