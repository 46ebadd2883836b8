package cn.ellator.cec.core.access.ticket.zl;

import com.thoughtworks.xstream.XStream;

import coo.base.exception.BusinessException;

/**
 * 影院网络售票系统应答：自行解析应答文本，或由 XSL 转换后交 XStream 读取
 */
public abstract class ZlReply {

	/**
	 * 结果码，0 为成功
	 */
	protected String result;

	/**
	 * 结果说明
	 */
	protected String message;

	/**
	 * 读取转换后 XML 的 XStream（自行解析文本的应答不用）
	 */
	abstract XStream getXstream();

	/**
	 * 自行解析应答文本，genReplyUseFlag() 为 true 时调用
	 */
	public void genReply(String replyString) throws Exception {
		throw new UnsupportedOperationException();
	}

	/**
	 * 是否自行解析应答文本
	 */
	public boolean genReplyUseFlag() {
		return false;
	}

	/**
	 * 结果码非 0 时抛出业务异常
	 */
	protected void checkResult() {
		if (!"0".equals(result)) {
			throw new BusinessException(message);
		}
	}

	/**
	 * 读取「结果码|说明或值|…」格式的应答文本，结果码非 0 时抛出业务异常
	 */
	protected String[] readResult(String replyString) {
		String[] arr = replyString.trim().split("\\|");
		result = arr[0];
		message = arr.length > 1 ? arr[1] : replyString;
		checkResult();
		return arr;
	}
}
