package cn.ellator.cec.core.access.ticket.mtx.constants;

/**
 * MTX 常量
 *
 */
public abstract class MTXConstants {

	/** 支付类型 */
	public static final String PAYTYPE = "PayType";
	
}
