/*
 * Vista seat layout: a list of areas that stays empty rather than null when Areas is absent.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位图
 */
public class LayoutVo {

	@JsonProperty("Areas")
	private List<AreaVo> areas = new ArrayList<AreaVo>();

	public List<AreaVo> getAreas() {
		return areas;
	}
}
