/*
 * Security service bound to this application's Organ, User, Role, Actor and UserSettings entities.
 * It adds a read-only query for enabled users.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.Actor;
import cn.ellator.cec.core.entity.Organ;
import cn.ellator.cec.core.entity.Role;
import cn.ellator.cec.core.entity.User;
import cn.ellator.cec.core.entity.UserSettings;

import coo.core.security.service.AbstractSecurityService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 安全服务。
 */
@Service
public class SecurityService extends
		AbstractSecurityService<Organ, User, Role, Actor, UserSettings> {
	/**
	 * 取出所有可用的用户。
	 * 
	 * @return 所有可用的用户。
	 */
	@Transactional(readOnly = true)
	public List<User> getAllEnabledUser() {
		// userDao is inherited from the base service and filters on enabled equal to true.
		return userDao.getAll("enabled", true);
	}
}
