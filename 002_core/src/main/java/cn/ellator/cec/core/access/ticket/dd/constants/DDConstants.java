package cn.ellator.cec.core.access.ticket.dd.constants;

/**
 * 
 * <p>
 * [描述]：大地常量。
 * </p>
 */
public abstract class DDConstants {

    /**
     * Fixed key text shared through this constant; change the value only together with every place
     * that reads it.
     */
    public final static String  CINEMA_LINKID = "MD5Code";// 影院linkID
}
