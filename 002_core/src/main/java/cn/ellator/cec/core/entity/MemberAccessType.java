/*
 * Maps a member access type to CEC_MemberAccessType. It adds an adapter enum to the inherited
 * AccessTypeEntity fields. The enum is persisted through the Hibernate type named IEnum, not the
 * default enum mapping, and @LogField supplies its label.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.MemberAccessAdapter;

import coo.core.security.annotations.LogField;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_MemberAccessType")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class MemberAccessType extends AccessTypeEntity implements Serializable
	{
	
	private static final long serialVersionUID = -1065300507193904071L;

	/**
	 * 适配器类型
	 */
	@Type(type="IEnum")
	@LogField(text="适配器类型")
	private MemberAccessAdapter adapter;

	public MemberAccessAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Stored as given; a null leaves the row without an adapter value.
	 */
	public void setAdapter(MemberAccessAdapter adapter) {
		this.adapter = adapter;
	}


}
