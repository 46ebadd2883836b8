/*
 * MTX GetHall request for a cinema's halls. XStream writes the cinema code as pCinemaID, along
 * with pTokenID and pVerifyInfo. The constructor sets param to the code followed by the inherited
 * tokenId and token, with no separator.
 */
package cn.ellator.cec.core.access.ticket.mtx;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import coo.core.xstream.GenericXStream;

/**
 * <p>
 * [描述]：MTX信息查询获得影院放映厅信息。
 * </p>
 */
@XStreamAlias("GetHall")
public class HallQuery extends MtxQuery {

    @XStreamOmitField
    private static XStream xstream = new GenericXStream();

    @XStreamAlias("pCinemaID")
    private String         code;           // 影院code
    @XStreamAlias("pTokenID")
    protected String tokenIds;
    @XStreamAlias("pVerifyInfo")
    protected String verifyInfo;

    /**
     * MTX信息查询获得影院放映厅信息。
     *
     * @param code
     *            影院编码。
     */
    public HallQuery(String code) {
        this.code = code;
        // For example, code C01, tokenId 7 and token abc give C017abc. A later setCode changes
        // pCinemaID but not param.
        param = code + tokenId + token;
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

    @Override
    public void setTokenId(String tokenId) {
        this.tokenIds = tokenId;
    }

    @Override
    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }
}
