/*
 * HfhQuery preset with the method name qryCinema and no further fields.
 */
package cn.ellator.cec.core.access.ticket.hfh;

public class CinemaQuery extends HfhQuery {

    public CinemaQuery() {
        super.setMethod("qryCinema");
    }

}
