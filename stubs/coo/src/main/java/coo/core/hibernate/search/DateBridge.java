// Stand-in for the coo framework (no registry serves it): Hibernate Search bridge for dates as yyyyMMddHHmmss.
package coo.core.hibernate.search;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.hibernate.search.bridge.TwoWayStringBridge;

import coo.base.exception.UncheckedException;

public class DateBridge implements TwoWayStringBridge {
	private static final String PATTERN = "yyyyMMddHHmmss";

	@Override
	public String objectToString(Object object) {
		return object == null ? null : new SimpleDateFormat(PATTERN).format((Date) object);
	}

	@Override
	public Object stringToObject(String text) {
		if (text == null || text.isEmpty()) {
			return null;
		}
		try {
			return new SimpleDateFormat(PATTERN).parse(text);
		} catch (ParseException e) {
			throw new UncheckedException("Cannot parse indexed date " + text, e);
		}
	}
}
