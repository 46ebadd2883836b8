/*
 * Mapped superclass that gives access-type entities a name, an interface provider stored through
 * the IEnum type, a password, and a parameter set saved as a large object. It has no table of its
 * own, and each subclass entity gets these columns.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.Provider;

import coo.base.model.Params;
import coo.core.model.UuidEntity;
import coo.core.security.annotations.LogField;

import javax.persistence.Lob;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Type;

/**
 * 接入类型的公共属性
 */
@MappedSuperclass
public abstract class AccessTypeEntity extends UuidEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 名称
	 */
	@LogField(text = "名称")
	private String name;

	/**
	 * 接口提供商
	 */
	@Type(type = "IEnum")
	@LogField(text = "接口提供商")
	private Provider provider;

	/**
	 * 接口密码
	 */
	private String password;

	/**
	 * 接口参数
	 */
	@Lob
	private Params params = new Params();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Provider getProvider() {
		return provider;
	}

	public void setProvider(Provider provider) {
		this.provider = provider;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Starts as an empty Params rather than null, but setParams can replace it, including with
	 * null.
	 */
	public Params getParams() {
		return params;
	}

	public void setParams(Params params) {
		this.params = params;
	}
}
