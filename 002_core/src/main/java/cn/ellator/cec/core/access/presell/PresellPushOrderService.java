/*
 * Pushes one presale order to a remote callback URL and returns the reply body as text. sendOrder
 * copies fields from the record into a single PresellTicketOrderVo and turns a one-element list of
 * it into JSON. It then posts that JSON as the form field "order". A non-200 status gives a fixed
 * JSON error string instead of the body. Failures inside the HTTP block are logged and rethrown as
 * UncheckedException.
 */
package cn.ellator.cec.core.access.presell;

import cn.ellator.cec.core.access.presell.vo.PresellTicketOrderVo;
import cn.ellator.cec.core.entity.PresellOrderSendRecord;
import cn.ellator.cec.core.util.JsonTypeUtil;

import coo.base.exception.UncheckedException;
import coo.base.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PresellPushOrderService {

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Spring fills this from the presell.push.order.url property and uses the literal after the
	 * colon only when the property is absent.
	 */
	@Value("${presell.push.order.url:http://presell.example:1010/api/pay/advacecallback}")
	private String presellPushOrderUrl;

	public String sendOrder(PresellOrderSendRecord presellOrderSendRecord) {
		List<PresellTicketOrderVo> orderList = new ArrayList<>();
		PresellTicketOrderVo presellTicketOrderVo = new PresellTicketOrderVo();
		presellTicketOrderVo.setCode(presellOrderSendRecord.getCode());
		presellTicketOrderVo.setChannelOrderCode(
				presellOrderSendRecord.getChannelOrderCode().substring(1, presellOrderSendRecord.getChannelOrderCode().length()));
		presellTicketOrderVo.setChannelShowCode(presellOrderSendRecord.getChannelShowCode());
		presellTicketOrderVo.setShowTime(DateUtils.format(presellOrderSendRecord.getShowTime(), "yyyy-MM-dd HH:mm:ss"));
		presellTicketOrderVo.setSettlePrice(presellOrderSendRecord.getSettlePrice());
		presellTicketOrderVo.setStdPrice(presellOrderSendRecord.getStdPrice());
		presellTicketOrderVo.setStatus(presellOrderSendRecord.getOrderStatus().getValue());
		presellTicketOrderVo.setPrintCode(presellOrderSendRecord.getPrintCode());
		presellTicketOrderVo.setVerifyCode(presellOrderSendRecord.getVerifyCode());
		orderList.add(presellTicketOrderVo);
		// The remote side receives a JSON array, even though it only ever holds this one order.
		String jsonParam = JsonTypeUtil.listToJson(orderList);
		String req = null;
		// try-with-resources closes the client after the request, on both the return path and the
		// exception path.
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			HttpPost httpPost = new HttpPost(presellPushOrderUrl);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("order", jsonParam));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps));
			HttpResponse response = httpClient.execute(httpPost);
			if (200 == response.getStatusLine().getStatusCode()) {
				req = EntityUtils.toString(response.getEntity());
			} else {
				// Callers get the same kind of JSON text on failure as on success, with code
				// "002", so they must inspect the code rather than expect an exception for a bad
				// status.
				req = "{\"code\" : \"002\",\"msg\" : \"调用接口失败\"}";
			}
			return req;
		} catch (Exception e) {
			log.info("调用院线通推送接口失败");
			throw new UncheckedException("调用院线通推送接口失败。", e);
		}
	}

}
