/*
 * Holds constants shared across the core code: split delimiters, the UTF-8 charset, platform
 * separators, day ranges for show distribution, show directory layout values and a refresh day
 * count kept as a string. The bare "|" cannot be passed to String.split, because split takes a
 * regex in which | matches the empty string; VERTICAL_LINE_SPLIT is the escaped form to use there.
 */
package cn.ellator.cec.core.assist.constants;

import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

public class SystemConstats {

	/**
	 * 竖线符号，用于split或其它
	 */
	public static final String VERTICAL_LINE = "|";
	/**
	 * &符号，用于split或其它
	 */
	public static final String AMPERSAND = "&";
	/**
	 * #符号，用于split或其它
	 */
	public static final String POUND= "#";
	/**
	 * 竖线符号转义用
	 */
	public static final String VERTICAL_LINE_SPLIT = "\\|";
	/**
	 * utf-8编码
	 */
	public static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Read once when the class loads, so it holds the running JVM's value, for example / on
	 * Unix-like systems and \ on Windows.
	 */
	public static final String FILE_SEPARATOR = System
			.getProperty("file.separator");
	
	/**
	 * Also fixed at class load: "\n" on Unix-like systems and "\r\n" on Windows.
	 */
	public static final String LINE_SEPARATOR = System
			.getProperty("line.separator");
	/**
	 * 售卡分发接口DEFAULT_GEN_SHOW默认间隔时间，单位 天
	 */
	public static final int DEFAULT_GEN_SHOW_RANGE = 7;
	/**
	 * 售卡分发接口DEFAULT_DEL_SHOW默认间隔时间，单位 天
	 */
	public static final int DEFAULT_DEL_SHOW_RANGE = 3;
	/**
	 * 演出目录 例如 e:/show4/1/
	 */
	public static final int DEFAULT_CINEMACODE_DIR_DEPTH = 1;
	/**
	 * 演出目录 例如 e:/show4/ab/1/
	 */
	public static final int DEFAULT_CHANNELCODE_DIR_DEPTH = 1;
	/**
	 * 演出目录前缀/ 例如 e:/show4/
	 */
	public static final String SHOW_DIR_PREFIX = "e:/show4/";

	/**
	 * 刷票任务—永票逆向刷新天数
	 */
	public static final String TASK_GCSS_MODIFYRANGE = "30";

	AtomicBoolean CHANNEL_SHOW_STATIC_RECREATE = new AtomicBoolean(true);
	
	/**
	 * Public static and not final, so any code may reassign it, and every reader in the same JVM
	 * sees the latest value.
	 */
	public static String FILE_CONTENT_XML = "";
	public static String FILE_CONTENT_JSON = "";
	
}
