/*
 * Wraps a request object; the three-argument constructor stores the channel id and source on that
 * object before it is sent.
 */
package cn.ellator.cec.core.access.ticket.wy;

public class WyServiceQuery<T extends WyQuery> {
    private T query;

    public WyServiceQuery(T query){
        this.query = query;
    }

    /**
     * Overwrites any channel id and source already set on the query.
     */
    public WyServiceQuery(T query, String channelId, String from){
        this.query = query;
        this.query.setChannelId(channelId);
        this.query.setFrom(from);
    }

    public T getQuery() {
        return query;
    }

    public void setQuery(T query) {
        this.query = query;
    }
}
