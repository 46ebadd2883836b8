/*
 * DxReply whose shared XStream, configured once in the static block, aliases the root element to
 * DxServiceReply.
 */
package cn.ellator.cec.core.access.ticket.dx;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

/**
 * [描述]：确认取票返回。
 */
public class ConfirmPrintReply extends DxReply {

    private static XStream xstream = new GenericXStream();

    static {
        xstream.alias("root", DxServiceReply.class);
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }
}
