/*
 * Parses JSON into a fresh instance of the held reply's runtime class. It then copies that
 * instance's fields into the held reply, so the caller's own instance receives the parsed data.
 */
package cn.ellator.cec.core.access.ticket.vista;

import com.fasterxml.jackson.databind.ObjectMapper;

import coo.base.util.BeanUtils;
import coo.core.jackson.GenericObjectMapper;

/**
 * 信息查询结果
 * 
 * @param <T>
 */
public class VistaServiceReply<T extends VistaReply> {

	private T reply;

	public VistaServiceReply(T reply) {
		this.reply = reply;
	}

	public void genReplyJson(String json) throws Exception {
		ObjectMapper mapper = new GenericObjectMapper();
		// Jackson needs the reply class to have a no-argument constructor to create this instance.
		T parsedReply = (T) mapper.readValue(json, reply.getClass());
		BeanUtils.copyFields(parsedReply, reply);
	}

	public T getReply() {
		return reply;
	}

	public void setReply(T reply) {
		this.reply = reply;
	}

}
