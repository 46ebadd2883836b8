/*
 * Serializes a list to JSON by delegating to JsonUtil.generateJson.
 */
package cn.ellator.cec.core.util;

import java.util.List;

/**
 * 列表转JSON
 */
public class JsonTypeUtil {

	public static String listToJson(List<?> list) {
		return JsonUtil.generateJson(list);
	}
}
