/*
 * Holds the string codes shared by the core module: third-party channel module keys, interface
 * result statuses, show sync and cache validity flags, and ticket presell values. The flags are
 * the strings "1" and "0" rather than booleans, so callers must compare them with equals against
 * these constants. Result codes are compared as text, so "001" for success is not the same code as
 * "1". PRESELL_KEY names the ticket type entry, and its value is one of the PRESELL_VALUE_* codes
 * or PRESELL_VIRTUAL_PRE.
 */
package cn.ellator.cec.core.common;

/**
 * 核心Module常量
 */
public class CoreConstant {
	// 默认如下三方通道
	/**
	 * 【正义】
	 */
	public static final String MODULE_ZY = "zy";
	/**
	 * 【幸福蓝海】
	 */
	public static final String MODULE_XFLH = "xflh";
	/**
	 * 【拉卡拉】
	 */
	public static final String MODULE_YXT = "yxt";

	/**
	 * 999---接口异常
	 */
	public static final String ERROR = "999";

	/**
	 * 接口调用状态--成功
	 */
	public static final String RESULT_SUCCESS = "001";

	/**
	 * 接口调用状态--失败
	 */
	public static final String RESULT_FAILURE = "-1";

	public static final int MAX_ALARM_TIME = 1000;
	/**
	 * 设置编号前置
	 */
	public static final String PRE_FIX_CINEMA = "pre_fix_cinema_";

	/**
	 * 需要同步show
	 */
	public static final String IS_SYNC_SHOW_TRUE = "1";
	/**
	 * 不需要同步show
	 */
	public static final String IS_SYNC_SHOW_FALSE = "0";

	/**
	 * 有效的缓存
	 */
	public static final String IS_CACHE_AVALID = "1";
	/**
	 * 无效的缓存
	 */
	public static final String IS_CACHE_INAVALID = "0";

	/**
	 * 票类型备注--预售
	 */
	public static final String PRESELL_KEY = "presell";
	/**
	 * 票类型值--普通票
	 */
	public static final String PRESELL_VALUE_COMMON = "0";
	/**
	 * 票类型值--预售
	 */
	public static final String PRESELL_VALUE_PERSELL = "1";
	/**
	 * 票类型值--兑换券
	 */
	public static final String PRESELL_VALUE_INVALID = "2";
	/**
	 * 票类型值--（影院配置）虚拟预售票
	 */
	public static final String PRESELL_VIRTUAL_PRE = "V";

	/**
	 * 锁座
	 */
	public static final String LOCKSEAT_KEY = "synclock";
}
