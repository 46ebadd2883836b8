// Stand-in for the coo framework (no registry serves it): date formatting and arithmetic.
package coo.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.Interval;

import coo.base.exception.UncheckedException;

public class DateUtils {
	public static final String DATE = "yyyy-MM-dd";
	public static final String SECOND = "yyyy-MM-dd HH:mm:ss";

	public static String format(Date date) {
		return format(date, DATE);
	}

	public static String format(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static Date parse(String text) {
		try {
			return new SimpleDateFormat(SECOND).parse(text);
		} catch (ParseException e) {
			return parse(text, DATE);
		}
	}

	public static Date parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new UncheckedException("Cannot parse date [" + text + "] with pattern " + pattern, e);
		}
	}

	public static Date getNextDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	public static Date getNextDay(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getToday());
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static Date getToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static Interval getInterval(Date start, Date end) {
		return new Interval(start.getTime(), end.getTime());
	}
}
