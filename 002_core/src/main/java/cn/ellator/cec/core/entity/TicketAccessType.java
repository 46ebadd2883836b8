/*
 * Maps a ticket access type to CEC_TicketAccessType. It adds a TicketAccessAdapter to the fields
 * inherited from AccessTypeEntity. That enum is stored through the Hibernate type named IEnum, and
 * @LogField gives it a readable label in logs.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.TicketAccessAdapter;

import coo.core.security.annotations.LogField;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_TicketAccessType")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class TicketAccessType extends AccessTypeEntity implements Serializable
	{
	
	private static final long serialVersionUID = 237769881453207246L;

	/**
	 * 适配器类型
	 */
	@Type(type="IEnum")
	@LogField(text="适配器类型")
	private TicketAccessAdapter adapter;

	public TicketAccessAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(TicketAccessAdapter adapter) {
		this.adapter = adapter;
	}


}
