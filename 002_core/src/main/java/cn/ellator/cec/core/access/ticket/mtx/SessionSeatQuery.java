/*
 * MTX GetJsonSiteState request for the live seat status of one show. It has no tokenIds field. It
 * builds param from the cinema code and the trimmed show code only, without tokenId or token.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import cn.ellator.cec.core.entity.ChannelShow;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：获取座位实时状态。
 * </p>
 */
@XStreamAlias("GetJsonSiteState")
public class SessionSeatQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream xstream = new GenericXStream();

    /**
     * Has no alias, so it is written as pCinemaID.
     */
    private String         pCinemaID;
    @XStreamAlias("pFeatureAppNo")
    private String         showCode;     // 排期编号

    @XStreamAlias("pVerifyInfo")
    protected String verifyInfo;

    /**
     * 获取座位实时状态。
     *
     * @param channelShow
     *            排期对象。
     */
    public SessionSeatQuery(ChannelShow channelShow) {
        // Keeps the part before the first underscore, so 12345_2 becomes 12345 and a code without
        // an underscore is used whole. A null show code throws.
        this.showCode = channelShow.getShowCode().split("_")[0];
        this.pCinemaID = channelShow.getCinema().getCode();
        this.param = pCinemaID + showCode;
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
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
