/*
 * Deduplicates channel ids in a queue bounded at 4096 and refreshes each one's seat data through
 * ShowSeatService.initShowSeats. Each accepted offer either polls one id and refreshes it on the
 * current thread, or, once the queue holds at least concurrentCount ids, polls a batch and runs it
 * as ShowSeatsSyncTask callables on a fixed pool. The pool is built in init after injection and
 * shut down in destroy.
 */
package cn.ellator.cec.core.service.async;

import cn.ellator.cec.core.service.ShowSeatService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 异步刷新选座数据的逻辑实现.
 */
@Lazy(false)
@Service("blockQueueShowSeatsService")
public class BlockQueueShowSeatsService {

  @Resource
  private ShowSeatService ShowSeatService;

  private Logger log = LoggerFactory.getLogger(this.getClass());

  /**
   * offer returns false rather than blocking when all 4096 slots are full, and contains scans the
   * whole queue.
   */
  public final BlockingQueue<String> showSeatsList = new ArrayBlockingQueue<>(4096);

  /**
   * The property value, 60 when unset, replaces the initializer 50; it sizes the pool and sets the
   * batch threshold.
   */
  @Value("${concurrentCount:60}")
  private int concurrentCount = 50;

  private ExecutorService showSeatsSyncTaskExecutor;

  /** 按注入后的并发数建线程池 */
  @PostConstruct
  private void init() {
    // Runs after injection, so the pool size reflects the configured concurrentCount.
    showSeatsSyncTaskExecutor = Executors.newFixedThreadPool(concurrentCount);
  }

  @PreDestroy
  private void destroy() {
    showSeatsSyncTaskExecutor.shutdown();
  }

  /**
   * 异步更新选座数据.
   */
  @Async
  public void offerChannelShow(String channelId) {
    // An id already waiting is only logged, so one refresh serves repeated requests.
    if (!showSeatsList.contains(channelId)) {
      boolean offerFlag = showSeatsList.offer(channelId);
      log.info(
          "BlockQueueShowSeatsService.offerChannelShow>>>end"
              + "|offerFlag:" + offerFlag
              + "|showSeatsListSize:" + showSeatsList.size()
              + "|channelId:" + channelId);
      // With concurrentCount 60, the batch path starts once the queue holds 60 ids.
      if (showSeatsList.size() > (concurrentCount - 1)) {
        conCurrentReqCache();
      } else {
        singleReqCache();
      }
    } else {
      log.info(
          "BlockQueueShowSeatsService.offerChannelShow>>>end"
              + "|channelShow exist in queue!channelId:" + channelId);
    }
  }

  /**
   * 并发调用接口.
   */
  private void conCurrentReqCache() {
    List<ShowSeatsSyncTask> tasks = new ArrayList<ShowSeatsSyncTask>();
    try {
      // Each poll shrinks the queue, so the loop runs while i is below either the current size or
      // concurrentCount; with 60 queued and a count of 60 it takes up to 60 ids, and a poll that
      // waits 1 s and gets nothing ends it.
      for (int i = 0; i < showSeatsList.size() || i < concurrentCount; i++) {
        String cid = showSeatsList.poll(1000, TimeUnit.MILLISECONDS);
        if (cid == null) {
          break;
        }
        tasks.add(new ShowSeatsSyncTask(cid));
      }
    } catch (InterruptedException e1) {
      log.error("BlockQueueShowSeatsService.conCurrentReqCache poll"
          + " data has happened error e:" + e1);
    } finally {
      // Runs even after an interrupt, so ids already removed from the queue are still submitted;
      // invokeAll blocks until every task finishes.
      try {
        log.info("BlockQueueShowSeatsService.conCurrentReqCache|start>>>");
        showSeatsSyncTaskExecutor.invokeAll(tasks);
      } catch (InterruptedException e2) {
        log.error("BlockQueueShowSeatsService.conCurrentReqCache"
            + " get cache has happened error e:" + e2);
      }
    }
  }

  /**
   * 单线程调用接口.
   */
  private void singleReqCache() {
    // poll yields null after its 1 s timeout, and the check below then skips the refresh.
    String channelId = "";
    try {
      channelId = showSeatsList.poll(1000, TimeUnit.MILLISECONDS);
      log.info("BlockQueueShowSeatsService.singleReqCache|start"
          + " to get cache.channelId:" + channelId);
    } catch (Exception e1) {
      log.error("BlockQueueShowSeatsService.singleReqCache.queue"
          + ".take has happened InterruptedException:" + e1);
    }
    if (channelId != null && !channelId.isEmpty()) {
      ShowSeatService.initShowSeats(channelId);
    }
  }
}
