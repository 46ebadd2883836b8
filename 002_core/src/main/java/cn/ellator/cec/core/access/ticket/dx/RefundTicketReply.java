/*
 * DxReply with its own static XStream that reads the root element as DxServiceReply, set once at
 * class load.
 */
package cn.ellator.cec.core.access.ticket.dx;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

/**
 * 
 * <p>
 * [描述]：退票返回。
 * </p>
 */
public class RefundTicketReply extends DxReply {

    private static XStream xstream = new GenericXStream();

    static {
        xstream.alias("root", DxServiceReply.class);
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }
}
