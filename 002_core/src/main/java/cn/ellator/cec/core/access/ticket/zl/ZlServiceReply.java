/*
 * Wraps a ZlReply and fills it from the service's reply text. The reply object chooses the path
 * through genReplyUseFlag.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.converter.XsltUtils;

/**
 * 影院网络售票系统服务应答
 */
public class ZlServiceReply<T extends ZlReply> {

    private T reply;

    public ZlServiceReply(T reply) {
        this.reply = reply;
    }

    public void genReply(String replyXml) throws Exception {
        // If the flag is set, the reply parses the raw text itself. Otherwise the text goes
        // through an XSLT transform chosen by this class and the reply's class, and XStream then
        // fills the reply object in place.
        if (reply.genReplyUseFlag()) {
            reply.genReply(replyXml);
        } else {
            replyXml =XsltUtils.transform(replyXml,getClass(), reply.getClass());
            // Unknown elements are ignored before fromXML, so extra elements in the transformed
            // XML do not make the mapping fail.
            reply.getXstream().ignoreUnknownElements();
            reply.getXstream().fromXML(replyXml, reply);
        }
    }

    public T getReply() {
        return reply;
    }

    public void setReply(T reply) {
        this.reply = reply;
    }
}
