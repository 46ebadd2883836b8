/*
 * Marks this module's reply classes as core ApiReply subtypes, adding only a serialVersionUID.
 */
package cn.ellator.cec.api;

/**
 * 接口应答的基类，即核心模块的 {@link cn.ellator.cec.core.access.show.ApiReply}
 */
public abstract class ApiReply extends cn.ellator.cec.core.access.show.ApiReply {

	private static final long serialVersionUID = 1L;
}
