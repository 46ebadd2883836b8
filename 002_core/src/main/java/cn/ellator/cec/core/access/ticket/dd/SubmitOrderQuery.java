/*
 * Builds the payment-success request that asks the provider to issue tickets for an order, with
 * sms set to 0.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 *  提交订单请求类
 */

public class SubmitOrderQuery extends DdQuery {

	public SubmitOrderQuery(TicketOrder order) {
		setAction("trade/paysuccess");
		params.add(new BasicNameValuePair("orderid", order.getCinemaOrderCode()));
		params.add(new BasicNameValuePair("sms", "0"));
		params.add(new BasicNameValuePair("methodversion", "2"));
		// The activity ID is the part before the first underscore of the show code, so 12_345
		// sends 12.
		params.add(new BasicNameValuePair("activeid", order.getShowCode().split("_")[0]));
		
		// 金额以分为单位
		String price = String.valueOf(Math.round(order.getCinemaAmount()*100.0));
		// Yuan are converted to cents and rounded: 35.5 gives 3550.
		params.add(new BasicNameValuePair("realpayprice", price));

	}

}
