/*
 * MTX query used to obtain a token access code. It adds only its own shared XStream instance, with
 * no alias, fields or param.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：获得token访问码查询对象。
 * </p>
 */
public class TokenQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream xstream = new GenericXStream();

    @Override
    public XStream getXstream() {
        return xstream;
    }

}
