// Stand-in for the coo framework (no registry serves it): base of the security service.
package coo.core.security.service;

import javax.annotation.Resource;

import coo.core.hibernate.dao.Dao;

public abstract class AbstractSecurityService<O, U, R, A, S> {
	@Resource
	protected Dao<U> userDao;
}
