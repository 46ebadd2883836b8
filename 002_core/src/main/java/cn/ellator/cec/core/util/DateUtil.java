/*
 * Formats a given date, or the current moment, as a year-month-day string; getToday passes new
 * Date() to getYearmonthDay.
 */
package cn.ellator.cec.core.util;

import coo.base.util.DateUtils;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * 年月日，格式 yyyy-MM-dd
	 */
	public static String getYearmonthDay(Date date) {
		return DateUtils.format(date, "yyyy-MM-dd");
	}

	/**
	 * 今天，格式 yyyy-MM-dd
	 */
	public static String getToday() {
		return getYearmonthDay(new Date());
	}
}
