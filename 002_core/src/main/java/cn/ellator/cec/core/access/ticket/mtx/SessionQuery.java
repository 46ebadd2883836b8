/*
 * MTX GetCinemaAllPlan request for a cinema's show schedule. It writes the cinema code as
 * pCinemaID along with pTokenID and pVerifyInfo. param is the cinema code followed by the
 * inherited tokenId and token, fixed at construction.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import cn.ellator.cec.core.entity.Cinema;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：获得影院放映计划
 * </p>
 */
@XStreamAlias("GetCinemaAllPlan")
public class SessionQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream  xstream = new GenericXStream();

    @XStreamAlias("pCinemaID")
    private String               cinemaCode;
    @XStreamAlias("pTokenID")
    protected String tokenIds;
    @XStreamAlias("pVerifyInfo")
    protected String verifyInfo;

    /**
     * 获得影院放映计划
     *
     * @param cinema
     *            影院。
     */
    public SessionQuery(Cinema cinema) {
        // The cinema must be non-null. A null code is not rejected and enters param as the text
        // null.
        cinemaCode = cinema.getCode();
        param = cinemaCode + tokenId + token;
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }

    public String getCinemaCode() {
        return cinemaCode;
    }

    public void setCinemaCode(String cinemaCode) {
        this.cinemaCode = cinemaCode;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenIds = tokenId;
    }

    @Override
    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

}
