/*
 * Builds the "trade/createorderwithmobile" request that holds the order's seats, sending cinema,
 * show, price in cents and a JSON seat list.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;

import org.apache.http.message.BasicNameValuePair;

/**
 * 锁座请求.
 */
public class LockSeatQuery extends DdQuery {

    public LockSeatQuery(TicketOrder order) {
        setAction("trade/createorderwithmobile");
        params.add(new BasicNameValuePair("cinemaid",getNoGBCode(order.getCinema())));
        params.add(new BasicNameValuePair("methodversion","2"));
        params.add(new BasicNameValuePair("mobile","13800000000"));
        // The show code is split on underscores: the part after the first one is the show id, the
        // part before it the active id.
        params.add(new BasicNameValuePair("showid",order.getShowCode().split("_")[1]));
        params.add(new BasicNameValuePair("activeid",order.getShowCode().split("_")[0]));
        // The minimum price is rounded to whole cents, so 35.5 becomes "3550".
        String price=String.valueOf(Math.round(order.getMinPrice()*100));
        params.add(new BasicNameValuePair("contractprice",price.replace(".0","")));
        params.add(new BasicNameValuePair("seat",getSeatCode(order)));
    }

    /**
     * Builds a JSON array with one rowname/colname object per order item, from the second and
     * third underscore parts of each seat code; items "a_3_7" and "a_3_8" give
     * [{"rowname":"3","colname":"7"},{"rowname":"3","colname":"8"}]. With no items only "]" is
     * produced.
     */
    private String getSeatCode(TicketOrder order) {
        StringBuilder sb = new StringBuilder();
        
        for (TicketOrderItem orderItem : order.getOrderItems()) {
        	if (sb.length() > 0) {
				sb.append(",").append("{\"rowname\":\"").append(orderItem.getSeatCode().split("_")[1])
						.append("\",\"colname\":\"").append(orderItem.getSeatCode().split("_")[2]).append("\"}");
				continue;
			}
			sb.append("[{\"rowname\":\"").append(orderItem.getSeatCode().split("_")[1]).append("\",\"colname\":\"")
					.append(orderItem.getSeatCode().split("_")[2]).append("\"}");
		}
        sb.append("]");
        return sb.toString();
    }
}
