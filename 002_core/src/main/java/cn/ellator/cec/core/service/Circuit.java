/*
 * Exposes one configured setting, the hour at which a statistics day starts, which Spring injects
 * from circuit.dayStatTime or sets to 0 when that property is absent.
 */
package cn.ellator.cec.core.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 院线设置
 */
@Service
public class Circuit {

	/**
	 * 统计日的起始时间：零点后的小时数
	 */
	@Value("${circuit.dayStatTime:0}")
	private Integer dayStatTime = 0;

	public Integer getDayStatTime() {
		return dayStatTime;
	}
}
