/*
 * Converts a schedule reply into shows. getDdShows walks each DataVo and loads its single DdShow
 * and its price list into the reusable shows and prices fields. For each show it builds a new
 * DdShow whose price, code, times, duration and show type are derived from the raw values.
 * getShows then turns each of those into a Show tied to the given cinema and provider DD. Show
 * codes take the form activity ID_show ID, and the seat and order requests later split them apart.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.DataVo;
import cn.ellator.cec.core.access.ticket.dd.vo.DdPrice;
import cn.ellator.cec.core.access.ticket.dd.vo.DdShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.enums.Provider;
import cn.ellator.cec.core.enums.ShowType;

import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.util.BeanUtils;
import coo.base.util.CollectionUtils;
import coo.base.util.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 放映计划响应类
 */
public class SessionReply extends DdReply {
	@JsonProperty("data")
	private List<DataVo> datavo = new ArrayList<DataVo>();
	private List<DdShow> shows = new ArrayList<DdShow>();
	private List<DdPrice> prices = new ArrayList<DdPrice>();


	/**
	 * 获取 DdShows 对象列表
	 */
	public List<DdShow> getDdShows(Cinema cinema) {
		List<DdShow> planShows = new ArrayList<DdShow>();
		if (CollectionUtils.isNotEmpty(datavo)) {
			DdShow planShow = null;
			Hall hall = new Hall();
			for (DataVo show : datavo) {
				shows.clear();
				shows.add(show.ddShowList);
				prices.clear();
				prices.addAll(show.ddPriceList);
				
				for (DdShow show1 : shows) {
					
					planShow = new DdShow();
					//获取价格
					for (DdPrice price : prices) {
						if(price.getIfDefault().equals("true")){
							// Prices arrive in cents, so 4500 becomes 45.0.
							planShow.setMinPrice(price.getActiveprice()/100d);
							planShow.setCode(price.getActiveid()+"_"+show1.getCode());
						}
					}
					//时间戳转日期
					DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					long start = show1.getStartTime();
					long end = show1.getEndTime();
					Calendar calendarStart = Calendar.getInstance();
					// Times arrive in seconds and are scaled to milliseconds.
					calendarStart.setTimeInMillis(start * 1000);
					Calendar calendarEnd = Calendar.getInstance();
					calendarEnd.setTimeInMillis(end * 1000);
					
					hall.setCode(show1.getHall().getCode());
					hall.setName(show1.getHall().getName());
					hall.setSeatCount(show1.getHall().getSeatCount());
					hall.setCinema(cinema);

					planShow.setShowTime(DateUtils.parse(sdf.format(calendarStart.getTime())));
					planShow.setExpireTime(DateUtils.parse(sdf.format(calendarEnd.getTime())));
					//影片播放时长
					Integer mintime = (int) ((end-start)/60);
					planShow.setDuration(mintime);
					//标准价格
					planShow.setStdPrice(show1.getStdPrice()/100d);
					//放映类型
					switch (show1.getFilmCode().substring(3, 4)) {
					case "1":
						planShow.setShowType(ShowType.NORMAL2D);
						break;
					case "2":
						planShow.setShowType(ShowType.NORMAL3D);
						break;
					case "3":
						planShow.setShowType(ShowType.DMAX2D);
						break;
					case "4":
						planShow.setShowType(ShowType.DMAX3D);
						break;
					default:
						planShow.setShowType(ShowType.OTHER);
						break;
					}

					BeanUtils.copyFields(show1, planShow, "minPrice,stdPrice,code");
					planShows.add(planShow);
				}
			}
		}
		return planShows;
	}
	/**
	 * 获取 Shows 对象列表
	 */
	public List<Show> getShows(Cinema cinema) {
		List<DdShow> ddShows = getDdShows(cinema);
		List<Show> planShows = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(ddShows)) {
			Show planShow = null;
			for (DdShow show : ddShows) {
				planShow = new Show();
				// The raw second-based startTime and endTime are not copied.
				BeanUtils.copyFields(show, planShow, "startTime,endTime");

				planShow.setProvider(Provider.DD);
				planShow.setCinema(cinema);
				planShow.setFilm(show.getFilm());
				planShow.setFilmCode(show.getFilmCode());

				// The hall must be present after the copy, or this line throws.
				planShow.getHall().setCinema(cinema);
				planShows.add(planShow);
			}
		}
		return planShows;
	}
	public void setShows(List<DdShow> shows) {
		this.shows = shows;
	}

}
