// Stand-in for the coo framework (no registry serves it): exact decimal sums of Doubles.
package coo.base.util;

import java.math.BigDecimal;

public class NumberUtils {
	public static Double add(Double a, Double b) {
		return decimal(a).add(decimal(b)).doubleValue();
	}

	public static Double sub(Double a, Double b) {
		return decimal(a).subtract(decimal(b)).doubleValue();
	}

	private static BigDecimal decimal(Double value) {
		return value == null ? BigDecimal.ZERO : BigDecimal.valueOf(value);
	}
}
