/*
 * Wraps a reply object that the caller also keeps a reference to, and fills it from response JSON.
 */
package cn.ellator.cec.core.access.ticket.wy;

import com.fasterxml.jackson.databind.ObjectMapper;

import coo.base.util.BeanUtils;
import coo.core.jackson.GenericObjectMapper;

public class WyServiceReply<T extends WyReply> {
    private T reply;

    public WyServiceReply(T reply){
        this.reply = reply;
    }

    /**
     * Parses the JSON into a new instance of the reply's runtime class, then copies its fields
     * onto the existing reply, so the object passed to the constructor is the one that ends up
     * filled.
     */
    public void genReplyJson(String replyJson) throws Exception{
        ObjectMapper mapper = new GenericObjectMapper();
        T parsedReply = mapper.readValue(replyJson, (Class<T>)reply.getClass());
        BeanUtils.copyFields(parsedReply, reply);
    }

    public T getReply() {
        return reply;
    }

    public void setReply(T reply) {
        this.reply = reply;
    }
}
