package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;

public class LockSeatQuery extends WyQuery{

    private TicketOrder order = null;

    public LockSeatQuery(TicketOrder order) {
        this.order = order;
        setAction("ticket/queryuserlock");
        addQueryParam("channelId", this.getChannelId());
        addQueryParam("from", this.getFrom());
    }

}
