package cn.ellator.cec.core.access.show;

/**
 * 影院响应码接口, 适用于枚举.
 */
public interface IReplyCode {

	/**
	 * 响应码
	 */
	String getCode();

	/**
	 * 响应信息
	 */
	String getMsg();

}
