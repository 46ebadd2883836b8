// Stand-in for the coo framework (no registry serves it): field copying by reflection.
package coo.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import coo.base.exception.UncheckedException;

public class BeanUtils {
	public static void copyFields(Object source, Object target) {
		copyFields(source, target, null, null);
	}

	public static void copyFields(Object source, Object target, String ignoreFields) {
		copyFields(source, target, null, ignoreFields);
	}

	public static void copyFields(Object source, Object target, String includeFields, String ignoreFields) {
		Set<String> includes = names(includeFields);
		Set<String> ignores = names(ignoreFields);
		Set<String> done = new HashSet<String>();
		for (Field sourceField : getAllFields(source.getClass())) {
			String name = sourceField.getName();
			if (isStaticOrFinal(sourceField) || ignores.contains(name) || !done.add(name)
					|| (includeFields != null && !includes.contains(name))) {
				continue;
			}
			Field targetField = findField(target.getClass(), name);
			if (targetField == null || isStaticOrFinal(targetField)
					|| !wrap(targetField.getType()).isAssignableFrom(wrap(sourceField.getType()))) {
				continue;
			}
			try {
				sourceField.setAccessible(true);
				targetField.setAccessible(true);
				Object value = sourceField.get(source);
				if (value == null) {
					continue;
				}
				targetField.set(target, value);
			} catch (IllegalAccessException e) {
				throw new UncheckedException("Cannot copy field " + name, e);
			}
		}
	}

	public static Object getField(Object object, String name) {
		Field field = findField(object.getClass(), name);
		if (field == null) {
			throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
		}
		try {
			field.setAccessible(true);
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new UncheckedException("Cannot read field " + name, e);
		}
	}

	private static List<Field> getAllFields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> current = type; current != null && current != Object.class; current = current
				.getSuperclass()) {
			for (Field field : current.getDeclaredFields()) {
				fields.add(field);
			}
		}
		return fields;
	}

	private static Field findField(Class<?> type, String name) {
		for (Class<?> current = type; current != null && current != Object.class; current = current
				.getSuperclass()) {
			for (Field field : current.getDeclaredFields()) {
				if (field.getName().equals(name)) {
					return field;
				}
			}
		}
		return null;
	}

	private static boolean isStaticOrFinal(Field field) {
		int modifiers = field.getModifiers();
		return Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic();
	}

	private static Set<String> names(String list) {
		Set<String> names = new HashSet<String>();
		if (list != null) {
			for (String name : list.split(",")) {
				if (!name.trim().isEmpty()) {
					names.add(name.trim());
				}
			}
		}
		return names;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		if (type == byte.class) {
			return Byte.class;
		}
		return type == char.class ? Character.class : Void.class;
	}
}
