/*
 * MTX GetCinema request serialized by XStream. The cinema code is kept on the object but left out
 * of the XML, so only pTokenID and pVerifyInfo are written. Unlike the other MTX queries in this
 * package, param holds no cinema code.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：获得MTX影院信息查询。
 * </p>
 */
@XStreamAlias("GetCinema")
public class CinemaQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream xstream = new GenericXStream();

    @XStreamOmitField
    private String code;     // 影院code

    @XStreamAlias("pTokenID")
    protected String tokenIds;
    @XStreamAlias("pVerifyInfo")
    protected String verifyInfo;

    /**
     * 获得MTX影院信息查询。
     *
     * @param code
     *            影院编码。
     */
    public CinemaQuery(String code) {
        this.code = code;
        // Reads the inherited tokenId and token at construction, so a later setTokenId, which
        // writes tokenIds, leaves param unchanged.
        param = tokenId + token;
    }

    @Override
    public XStream getXstream() {
        return xstream;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores into tokenIds, the field written as pTokenID.
     */
    @Override
    public void setTokenId(String tokenId) {
        this.tokenIds = tokenId;
    }

    @Override
    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

}
