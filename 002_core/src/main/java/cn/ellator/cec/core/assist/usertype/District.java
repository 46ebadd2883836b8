/*
 * Value type for a six-digit district code; equality and hashing use only that code.
 */
package cn.ellator.cec.core.assist.usertype;

import java.io.Serializable;

/**
 * 行政区划，按6位区划代码表示：前2位省，3-4位市，5-6位区县
 */
public class District implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	public District(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 所属城市：区划代码后2位置0
	 */
	public District getCity() {
		// For example, 110105 becomes 110100; a code shorter than four characters makes substring
		// throw.
		return new District(code.substring(0, 4) + "00");
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof District && code.equals(((District) obj).code);
	}

	@Override
	public int hashCode() {
		return code.hashCode();
	}
}
