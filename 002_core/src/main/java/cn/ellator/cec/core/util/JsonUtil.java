/*
 * Serializes objects to JSON strings with Jackson through two shared mappers. The first uses
 * Jackson's defaults. The second has a module that writes every IEnum as the string from its
 * getValue. Both public methods go through write, which wraps Jackson's checked IOException in
 * UncheckedException so callers need no try block.
 */
package cn.ellator.cec.core.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import coo.base.exception.UncheckedException;
import coo.core.model.IEnum;

import java.io.IOException;

/**
 * JSON工具类
 */
public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static final ObjectMapper ENUM_VALUE_MAPPER = new ObjectMapper()
			.registerModule(new SimpleModule().addSerializer(IEnum.class, new JsonSerializer<IEnum>() {
				@Override
				public void serialize(IEnum value, JsonGenerator gen, SerializerProvider serializers)
						throws IOException {
					// Any class implementing IEnum takes this serializer, and its value is written
					// as a plain JSON string instead of Jackson's default output for that type.
					gen.writeString(value.getValue());
				}
			}));

	/**
	 * 生成JSON
	 */
	public static String generateJson(Object obj) {
		return write(MAPPER, obj);
	}

	/**
	 * 生成JSON，枚举输出为其值
	 */
	public static String generateSpecialEnumJson(Object obj) {
		return write(ENUM_VALUE_MAPPER, obj);
	}

	private static String write(ObjectMapper mapper, Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (IOException e) {
			throw new UncheckedException("生成JSON发生异常。", e);
		}
	}
}
