/*
 * Maps the BnLogEntity fields it inherits to the CEC_BnLog table and adds no fields of its own.
 */
package cn.ellator.cec.core.entity;

import coo.core.security.entity.BnLogEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_BnLog")
public class BnLog extends BnLogEntity implements Serializable {
	private static final long serialVersionUID = -715939716351857354L;	

	
}
