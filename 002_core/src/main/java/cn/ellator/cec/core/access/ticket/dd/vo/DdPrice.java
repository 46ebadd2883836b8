/*
 * One entry of the activeinfo list: a price that already includes the service fee, a default flag
 * and an activity code.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

public class DdPrice {

    private Double activeprice; // 活动价格(加服务费的价格)
    /**
     * Kept as text, so callers compare against Y rather than a boolean.
     */
    private String ifDefault;  // 是否默认:Y
    private String activeid;  // 活动编码

    public Double getActiveprice() {
        return activeprice;
    }

    public void setActiveprice(Double activeprice) {
        this.activeprice = activeprice;
    }

    public String getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(String ifDefault) {
        this.ifDefault = ifDefault;
    }

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

}
