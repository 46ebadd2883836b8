/*
 * Rebuilds one day's benefit-card statistics in one transaction. It deletes the date's existing
 * statistics first, so the same date can be regenerated repeatedly, then saves the general,
 * recharge and consume statistics in that order.
 */
package cn.ellator.cec.core.service;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("statService")
public class StatService {

	@Resource
	private BenefitCardStatService benefitCardStatService;

	/**
	 * 重新生成一天的权益卡统计：先删除当天的统计，再逐项生成
	 */
	@Transactional
	public void syncBenefitCardDetail(Date statDate) {
		benefitCardStatService.deleteExistStatDateOrder(statDate);
		benefitCardStatService.saveStatByDate(statDate);
		benefitCardStatService.saveRechargeStatByDate(statDate);
		benefitCardStatService.saveConsumeStatByDate(statDate);
	}
}
