/*
 * Reads an HTTP response entity as text, using UTF-8 only when the entity declares no charset of
 * its own.
 */
package cn.ellator.cec.core.access.ticket.converter;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * 响应实体转换
 */
public class HttpEntityUtils {

	/**
	 * 按UTF-8读取响应实体的文本
	 */
	public static String getString(HttpEntity entity) throws IOException {
		return EntityUtils.toString(entity, "UTF-8");
	}
}
