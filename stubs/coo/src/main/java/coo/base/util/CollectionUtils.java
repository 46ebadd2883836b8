// Stand-in for the coo framework (no registry serves it): collection and array checks.
package coo.base.util;

import java.util.Collection;

public class CollectionUtils {
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isNotEmpty(Object[] array) {
		return !isEmpty(array);
	}

	public static boolean contains(Object[] array, Object element) {
		if (array == null) {
			return false;
		}
		for (Object item : array) {
			if (item == null ? element == null : item.equals(element)) {
				return true;
			}
		}
		return false;
	}
}
