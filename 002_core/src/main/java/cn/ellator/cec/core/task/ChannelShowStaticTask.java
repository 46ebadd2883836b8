/*
 * Rebuilds the static schedule data for one cinema and channel on a pool thread by delegating to
 * ChannelShowService.genChannelShowsStatic. genChannelShowsStaticByStatus writes a schedule list
 * twice: once filtered to shows whose status is ON and once unfiltered. Errors in run are logged,
 * not rethrown.
 */
package cn.ellator.cec.core.task;

import cn.ellator.cec.core.access.show.ShowsReply;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.enums.ShelveStatus;
import cn.ellator.cec.core.service.ChannelShowService;
import cn.ellator.cec.core.util.FileUtil;
import cn.ellator.cec.core.util.JsonUtil;
import cn.ellator.cec.core.util.StringUtil;

import coo.core.util.SpringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * 生成排期静态数据
 * */
public class ChannelShowStaticTask implements Runnable {

  /** 日志 . */
  private final Logger log = LoggerFactory.getLogger(getClass());

  private String cinemaCode;

  private String channelCode;

  private Date showDate;

  /**
   * Static, so the local IP is resolved once when the class loads and shared by every instance.
   */
  private static String ip = StringUtil.getLocalIpStr();

  public ChannelShowStaticTask(String cinemaCode, String channelCode, Date showDate) {
    super();
    this.cinemaCode = cinemaCode;
    this.channelCode = channelCode;
    this.showDate = showDate;
  }

  public ChannelShowStaticTask(String cinemaCode, String channelCode) {
    this(cinemaCode, channelCode, new Date());
  }

  @Override
  public void run() {
    // The thread is renamed with a millisecond timestamp so its log lines can be grouped.
    String threadName = "pool_ChannelShowStatic - " + System.currentTimeMillis();
    Thread.currentThread().setName(threadName);
    try {
      // SLF4J fills the three placeholders in order with cinema code, channel code and show date,
      // despite all three being labelled cinemaCode.
      log.info(threadName
          + "|ChannelShowStaticTask.ip:" + ip
          + "|started>>> cinemaCode:[{}], cinemaCode:[{}], cinemaCode:[{}]",
          cinemaCode, channelCode, showDate.toString());
      Thread.sleep(100);
      ChannelShowService channelShowService = (ChannelShowService) SpringUtils
          .getBean("channelShowService");
      // showDate is only logged; the service receives just the cinema and channel codes.
      channelShowService.genChannelShowsStatic(cinemaCode, channelCode);
      log.warn(threadName
          + "|ChannelShowStaticTask.ip:" + ip
          + "|end>>> ");
    } catch (Exception e) {
      log.error("生成静态文件发生异常:cinemaCode:[{}], cinemaCode:[{}], cinemaCode:[{}],"
          + " 错误信息:", cinemaCode, channelCode, showDate.toString(), e);
    }
  }

  /**
   * 按排期状态生成静态文件.
   * 
   * @param channelShows 排期
   * @param cinemaCode 影院
   * @param channelCode 渠道
   * @param dirRegex 目录
   * @param dirPrefix 目录前缀
   */
  @Transactional(readOnly = true)
  public void genChannelShowsStaticByStatus(List<ChannelShow> channelShows, String cinemaCode,
      String channelCode, StringBuilder dirRegex, String dirPrefix) {
    // Only shows whose status is ShelveStatus.ON go into the filtered reply; the full list is kept
    // for the second file.
    List<ChannelShow> validChannelShows = new ArrayList<ChannelShow>();
    for (ChannelShow channelShow : channelShows) {
      if (channelShow.getStatus() == ShelveStatus.ON) {
        validChannelShows.add(channelShow);
      }
    }

    ShowsReply validShowsReply = new ShowsReply(validChannelShows);
    ShowsReply allShowsReply = new ShowsReply(channelShows);

    log.debug("----------------排期数据是[{}]", JsonUtil.generateJson(allShowsReply));
    // Guards get(0), so an empty list skips this log but still writes both files.
    if (channelShows.size() > 0) {
      log.debug("----------------存在排期,信息的影院[{}]，和渠道是[{}]", dirRegex,
          channelShows.get(0).getCode());
    }

    // File name cinemaCode + "_1" holds only on-shelf shows, and cinemaCode + "_all" holds every
    // show, both under the same directory and prefix.
    FileUtil.getInstance().createFile(validShowsReply, dirRegex.toString(),
        dirPrefix, cinemaCode + "_1");
    FileUtil.getInstance().createFile(allShowsReply, dirRegex.toString(),
        dirPrefix, cinemaCode + "_all");
  }

}
