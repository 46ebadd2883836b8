/*
 * Compares shows from an external source with stored ones and updates the stored copies.
 * checkExternalShow rejects a show that lacks any required field and appends the reason to the
 * given sync log. getShowByCode2 finds the stored show with the same cinema and code, and
 * isModified compares the FIELDS values. updateShow does its own lookup and copies those values
 * onto the stored show.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.ShowSyncLog;

import coo.base.util.BeanUtils;
import coo.base.util.StringUtils;
import coo.core.hibernate.dao.Dao;
import coo.core.model.UuidEntity;

import java.util.Objects;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ShowService {
	/**
	 * 比较与更新的场次字段
	 */
	private static final String[] FIELDS = { "hall", "film", "filmCode", "showTime", "expireTime", "duration",
			"showType", "stdPrice", "minPrice", "provider" };

	@Resource
	private Dao<Show> showDao;
	@Resource
	private Dao<ShowSyncLog> showSyncLogDao;

	/**
	 * 检测外部场次的影院、影厅、影片、编码和放映时间，缺少的记入同步日志
	 */
	@Transactional
	public boolean checkExternalShow(Show show, ShowSyncLog showSyncLog) {
		StringBuilder missing = new StringBuilder();
		// The cinema and code are checked because getShowByCode2 needs both of them to find the
		// stored show.
		for (String field : new String[] { "cinema", "hall", "film", "code", "showTime" }) {
			if (BeanUtils.getField(show, field) == null) {
				missing.append(' ').append(field);
			}
		}
		if (missing.length() == 0) {
			return true;
		}
		// A show with code 123 that lacks hall and film gives 场次123缺少 hall film, with each name
		// carrying a leading space.
		String remark = "场次" + show.getCode() + "缺少" + missing;
		// Repeated calls with the same log keep the earlier remarks and join each new one with a
		// full-width semicolon.
		showSyncLog.setRemark(StringUtils.isEmpty(showSyncLog.getRemark()) ? remark
				: showSyncLog.getRemark() + "；" + remark);
		showSyncLogDao.save(showSyncLog);
		return false;
	}

	@Transactional
	public void createShow(Show show) {
		showDao.save(show);
	}

	/**
	 * 取同一影院中编码相同的已存场次
	 */
	@Transactional(readOnly = true)
	public Show getShowByCode2(Show show) {
		Criteria criteria = showDao.createCriteria();
		criteria.add(Restrictions.eq("cinema.id", show.getCinema().getId()));
		criteria.add(Restrictions.eq("code", show.getCode()));
		// uniqueResult gives null when nothing matches and throws if two stored shows share the
		// same cinema and code.
		return (Show) criteria.uniqueResult();
	}

	public boolean isModified(Show show, Show origShow) {
		if (origShow == null) {
			return false;
		}
		for (String field : FIELDS) {
			if (!Objects.equals(value(show, field), value(origShow, field))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 字段值，关联实体取其ID
	 */
	private Object value(Show show, String field) {
		Object value = BeanUtils.getField(show, field);
		// UuidEntity values compare by ID, so separate instances of the same entity do not count
		// as a change.
		return value instanceof UuidEntity ? ((UuidEntity) value).getId() : value;
	}

	/**
	 * 将场次的变动字段复制到已存场次
	 */
	@Transactional
	public void updateShow(Show show) {
		Show origShow = getShowByCode2(show);
		// Only FIELDS are copied, so the stored show's cinema, code and other fields stay as they
		// were.
		BeanUtils.copyFields(show, origShow, String.join(",", FIELDS), null);
		showDao.save(origShow);
	}
}
