/*
 * Base for the request DTOs, supplying three client fields with preset defaults. Its toJson
 * serializes whichever subclass instance it is called on, writing these fields as well.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import coo.core.jackson.GenericObjectMapper;

import org.apache.commons.lang3.StringUtils;

public abstract class  ReqBaseDto {
	@JsonProperty("OptionalClientId")
	private String optionalClientId = "203.0.113.1";
	
	@JsonProperty("OptionalClientName")
	private String optionalClientName = "EXAMPLECLIENT";
	
	@JsonProperty("OptionalClientClass")
	private String optionalClientClass = "RSP";
	
	public String getOptionalClientId() {
		return optionalClientId;
	}
	/**
	 * Blank or null input is ignored, so the preset default survives; the other two setters follow
	 * the same rule.
	 */
	public void setOptionalClientId(String optionalClientId) {
		if(StringUtils.isNotBlank(optionalClientId))
			this.optionalClientId = optionalClientId;
	}
	public String getOptionalClientName() {
		return optionalClientName;
	}
	public void setOptionalClientName(String optionalClientName) {
		if(StringUtils.isNotBlank(optionalClientName))
			this.optionalClientName = optionalClientName;
	}
	public String getOptionalClientClass() {
		return optionalClientClass;
	}
	public void setOptionalClientClass(String optionalClientClass) {
		if(StringUtils.isNotBlank(optionalClientClass))
			this.optionalClientClass = optionalClientClass;
	}
	
	public String toJson(){
		ObjectMapper mapper = new GenericObjectMapper();
		String json = "";
		try {
			// ALWAYS keeps null fields in the output as JSON null instead of dropping them, and a
			// new mapper is built on every call.
			mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
			json = mapper.writeValueAsString(this);
		} catch (JsonProcessingException e) {
			// On failure the trace is printed and the initial empty string is returned, so callers
			// see no exception.
			e.printStackTrace();
		}
		return json;
	}
	
}
