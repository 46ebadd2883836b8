/*
 * DxQuery preset with the action partner/cinemas; it adds no fields.
 */
package cn.ellator.cec.core.access.ticket.dx;

/**
 * 
 * <p>
 * [描述]：获取院线下影院信息。
 * </p>
 */
public class CinemasQuery extends DxQuery {

    public CinemasQuery() {
        super.setAction("partner/cinemas");
    }

}
