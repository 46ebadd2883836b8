/*
 * Loads the core application context and calls three services through their Daos. It covers task
 * schedules created, read and deleted by name; film property lookups by film, by key and by real
 * film; and the list of enabled users. Every row a test saves stays in that test's transaction.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.entity.FilmProperty;
import cn.ellator.cec.core.entity.User;

import coo.core.hibernate.dao.Dao;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 核心模块的应用上下文：服务经 Dao 读写 MariaDB（每个测试回滚）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CoreContextTest {

	@Resource
	private TaskScheduleService taskScheduleService;
	@Resource
	private FilmPropertyService filmPropertyService;
	@Resource
	private SecurityService securityService;
	@Resource
	private Dao<FilmProperty> filmPropertyDao;
	@Resource
	private Dao<User> userDao;

	@Test
	public void taskScheduleCreateGetDeleteByName() {
		taskScheduleService.createTaskScheduleByName("regen");
		assertEquals("regen", taskScheduleService.getCurrentTaskByName("regen").getName());
		taskScheduleService.delTaskScheduleByName("regen");
		// After deletion, the lookup by name returns null.
		assertNull(taskScheduleService.getCurrentTaskByName("regen"));
	}

	@Test
	public void filmPropertyQueries() {
		filmPropertyDao.save(property("F1", "presell", "1", "R1"));
		filmPropertyDao.save(property("F1", "other", "1", null));
		filmPropertyDao.save(property("F2", "presell", "0", "R2"));
		// The flush writes the three rows before the service queries run.
		filmPropertyDao.getSession().flush();

		// F1 has two properties with different keys, and both are returned.
		assertEquals(2, filmPropertyService.getFilmProperty("F1").size());
		assertEquals("R1", filmPropertyService.getFilmPropertyByKey("F1", "presell").getRealFilmId());
		assertEquals("F2", filmPropertyService.getFilmPropertyByRealFilm("R2").getFilmId());
		// Only F1 has presell set to 1; F2's value of 0 keeps it out.
		assertEquals(Arrays.asList("F1"), filmPropertyService.getFilmIds("presell", "1"));
	}

	@Test
	public void onlyEnabledUsers() {
		User enabled = user("on", true);
		User disabled = user("off", false);
		List<User> users = securityService.getAllEnabledUser();
		assertTrue(users.contains(enabled));
		// The disabled user must be absent from the list while the enabled one is present.
		assertTrue(!users.contains(disabled));
	}

	private FilmProperty property(String filmId, String key, String value, String realFilmId) {
		FilmProperty property = new FilmProperty();
		property.setFilmId(filmId);
		property.setKey(key);
		property.setValue(value);
		property.setRealFilmId(realFilmId);
		return property;
	}

	private User user(String username, boolean enabled) {
		User user = new User();
		user.setUsername(username);
		user.setEnabled(enabled);
		// Saved through the Dao in the test transaction, so getAllEnabledUser can see it.
		userDao.save(user);
		return user;
	}
}
