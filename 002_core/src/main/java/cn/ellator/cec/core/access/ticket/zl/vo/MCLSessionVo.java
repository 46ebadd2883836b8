/*
 * Public-field session record that XStream fills from session elements and that
 * SessionReply.getShows copies into Show.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

/**
 * 场次表中的场次
 */
public class MCLSessionVo {

	public String code;

	public String hallCode;

	public String hallName;

	public String filmCode;

	public String filmName;

	/**
	 * 放映时间 yyyy-MM-dd HH:mm:ss
	 */
	public String showTime;

	public Integer duration;

	public Double stdPrice;

	public Double minPrice;
}
