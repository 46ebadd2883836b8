/*
 * Persists one ticket voucher in CEC_TicketVoucher: its voucher code, print code and verification
 * code, a print status and a flag for whether it may be printed.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.PrintStatus;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_TicketVoucher")
public class TicketVoucher extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 凭证编码
	 */
	private String code;

	/**
	 * 取票码
	 */
	private String printCode;

	/**
	 * 验证码
	 */
	private String verifyCode;

	/**
	 * 打票状态
	 */
	@Type(type = "IEnum")
	private PrintStatus status = PrintStatus.NO;

	/**
	 * 是否可打票
	 */
	private Boolean printable = false;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPrintCode() {
		return printCode;
	}

	public void setPrintCode(String printCode) {
		this.printCode = printCode;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * The column is mapped through the IEnum Hibernate type, and a new voucher starts as
	 * PrintStatus.NO.
	 */
	public PrintStatus getStatus() {
		return status;
	}

	public void setStatus(PrintStatus status) {
		this.status = status;
	}

	/**
	 * A new voucher starts as false, so it is not printable until setPrintable(true) is called;
	 * being a Boolean, it may also be set to null.
	 */
	public Boolean getPrintable() {
		return printable;
	}

	public void setPrintable(Boolean printable) {
		this.printable = printable;
	}
}
