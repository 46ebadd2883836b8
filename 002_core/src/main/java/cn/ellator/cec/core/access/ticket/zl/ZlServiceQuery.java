/*
 * Generic wrapper holding one request of a ZlQuery subtype, set once in the constructor.
 */
package cn.ellator.cec.core.access.ticket.zl;

/**
 * 影院网络售票系统服务请求
 */
public class ZlServiceQuery<T extends ZlQuery> {

	private T query;

	public ZlServiceQuery(T query) {
		this.query = query;
	}

	public T getQuery() {
		return query;
	}
}
