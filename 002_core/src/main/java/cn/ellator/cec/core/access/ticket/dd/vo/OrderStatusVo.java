/*
 * Holds a single order state string, public and also reachable through its getter and setter.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

public class OrderStatusVo {
    public String orderstate;

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

}
