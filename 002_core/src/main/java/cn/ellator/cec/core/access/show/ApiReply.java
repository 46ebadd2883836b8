/*
 * Serializable root of the reply types, with no fields of its own.
 */
package cn.ellator.cec.core.access.show;

import java.io.Serializable;

/**
 * 接口应答的基类
 */
public abstract class ApiReply implements Serializable {

	private static final long serialVersionUID = 1L;
}
