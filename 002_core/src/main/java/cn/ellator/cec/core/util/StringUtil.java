/*
 * Static helpers for the local host address, for empty-string tests and for adding a date range to
 * a Hibernate Criteria.
 */
package cn.ellator.cec.core.util;

import coo.base.util.DateUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 本机IP地址，取不到时为空串
	 */
	public static String getLocalIpStr() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "";
		}
	}

	/**
	 * null and zero-length strings count as empty, but a string made only of spaces does not.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 按日期范围限定属性：不早于开始日期，早于截止日期的次日（含截止当天）
	 */
	public static void calcTime(String property, Date startDate, Date endDate, Criteria criteria) {
		// Each bound is optional; a null bound leaves that side open, and with both null the
		// criteria is left unchanged.
		if (startDate != null) {
			criteria.add(Restrictions.ge(property, startDate));
		}
		if (endDate != null) {
			criteria.add(Restrictions.lt(property, DateUtils.getNextDay(endDate)));
		}
	}
}
