/*
 * MTX UnLockOrderCenCin request that releases the seats locked for an order. The constructor
 * copies the cinema order code and the cinema's code from the order. It then fixes param as the
 * cinema code, order code, tokenId and token, in that order.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import cn.ellator.cec.core.entity.TicketOrder;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：释放座位查询。
 * </p>
 */
@XStreamAlias("UnLockOrderCenCin")
public class ReleaseSeatQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream xstream = new GenericXStream();

    /**
     * Has no alias, so XStream writes it under its field name pCinemaID.
     */
    private String         pCinemaID;
    @XStreamAlias("pOrderNO")
    protected String       orderCode;              // 影院订单号
    @XStreamAlias("pTokenID")
    protected String tokenIds;
    @XStreamAlias("pVerifyInfo")
    protected String verifyInfo;

    /**
     * 取消锁座。
     *
     * @param order
     *            锁座单信息。
     */
    public ReleaseSeatQuery(TicketOrder order) {
        orderCode = order.getCinemaOrderCode();
        // The order and its cinema must be non-null, or a NullPointerException is thrown here.
        pCinemaID = order.getCinema().getCode();
        // Joined with no separator, so cinema 001, order 888, tokenId 1 and token abc give
        // 0018881abc. Setters called afterwards do not update param.
        param = pCinemaID + orderCode + tokenId + token;
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenIds = tokenId;
    }

    @Override
    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public String getpCinemaID() {
        return pCinemaID;
    }

    public void setpCinemaID(String pCinemaID) {
        this.pCinemaID = pCinemaID;
    }

}
