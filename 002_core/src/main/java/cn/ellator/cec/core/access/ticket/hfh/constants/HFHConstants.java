/*
 * Holds one constant, the string key cinemaLinkId.
 */
package cn.ellator.cec.core.access.ticket.hfh.constants;

/**
 * [描述]：惠风和
 */
public abstract class HFHConstants {

    public static final String  CINEMA_LINKID              = "cinemaLinkId";        // 惠风和协议影院标识

}
