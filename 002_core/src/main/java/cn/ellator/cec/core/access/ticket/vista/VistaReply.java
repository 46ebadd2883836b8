/*
 * Base for Vista replies: keeps the Result code and lets Jackson skip any fields that subclasses
 * do not map.
 */
package cn.ellator.cec.core.access.ticket.vista;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 维坦应答的基类，忽略未知字段
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class VistaReply {

	/**
	 * 结果码，"0"为成功
	 */
	@JsonProperty("Result")
	private String status;

	public String getStatus() {
		return status;
	}
}
