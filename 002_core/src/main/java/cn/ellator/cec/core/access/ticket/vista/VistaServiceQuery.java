/*
 * Wraps a query and adds the connectapitoken header to it when constructed. The five-argument form
 * also fills the optional client fields on the query's request DTO, so it needs a query whose
 * reqBaseDto is not null.
 */
package cn.ellator.cec.core.access.ticket.vista;

import org.apache.http.message.BasicNameValuePair;

/**
 * 信息查询
 * 
 * @param <T>
 */
public class VistaServiceQuery<T extends VistaQuery> {

	private T query;

	public VistaServiceQuery(T query, String connectapitoken) {
		this.query = query;
		// Adds to the query's own header list, so wrapping the same query twice adds the header
		// twice.
		this.query.headParams.add(new BasicNameValuePair("connectapitoken", connectapitoken));
	}

	public VistaServiceQuery(T query, String connectapitoken, String optionalClientClass, String optionalClientId, String optionalClientName) {
		this(query, connectapitoken);
		query.getReqBaseDto().setOptionalClientClass(optionalClientClass);
		query.getReqBaseDto().setOptionalClientId(optionalClientId);
		query.getReqBaseDto().setOptionalClientName(optionalClientName);
	}

	public T getQuery() {
		return query;
	}

	public void setQuery(T query) {
		this.query = query;
	}
}
