/*
 * Binds the generic UserEntity to this module's Actor and UserSettings types and maps it to
 * CEC_User with nonstrict read-write caching; every user field is inherited.
 */
package cn.ellator.cec.core.entity;

import coo.core.security.entity.UserEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * 用户实体
 */
@Entity
@Table(name = "CEC_User")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class User extends UserEntity<User, Actor, UserSettings>
		implements Serializable {
	private static final long serialVersionUID = 5246698867998723946L;

}
