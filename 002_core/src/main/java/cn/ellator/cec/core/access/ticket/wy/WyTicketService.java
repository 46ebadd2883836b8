/*
 * Talks to the cinema ticketing web service for seat locking, seat release, order payment and
 * booking-status lookups, while the other ticket operations return null or throw. Each operation
 * builds a request object from the order and wraps it with the channel and source values from the
 * settings. It then sends the request through doPost and reads the result from a reply object that
 * doPost fills from the response JSON. lockSeat must run before submitOrder, because the payment
 * amount is read back from the cinema order code that the lock reply writes onto the order.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.access.ticket.AbstractTicketService;
import cn.ellator.cec.core.access.ticket.converter.HttpEntityUtils;
import cn.ellator.cec.core.access.ticket.wy.utils.SignTool;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import coo.base.exception.BusinessException;
import coo.base.exception.UncheckedException;

import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class WyTicketService extends AbstractTicketService {

    public WyTicketService(TicketSettings settings) {
        super(settings);
    }

    /**
     * The cinema, hall-seat, show and show-seat lookups all return null here.
     */
    @Override
    public Cinema getCinema(String cinemaCode) {
        return null;
    }

    @Override
    public List<Seat> getHallSeats(Hall hall) {
        return null;
    }

    @Override
    public List<Show> getShows(Cinema cinema, Date startDate, Date endDate) {
        return null;
    }

    @Override
    public List<ShowSeat> getShowSeats(ChannelShow channelShow, SellStatus... status) {
        return null;
    }

    /**
     * Sends the lock request and returns the same order object with its cinema order code set from
     * the locked total; throws a BusinessException if the lock status is not "0".
     */
    @Override
    public TicketOrder lockSeat(TicketOrder order) {
        LockSeatQuery lockSeatQuery = new LockSeatQuery(order);
        WyServiceQuery<LockSeatQuery> serviceQuery =
                createWyServiceQuery(lockSeatQuery);
        LockSeatReply lockSeatReply = new LockSeatReply(order);
        WyServiceReply<LockSeatReply> serviceReply = createWyServiceReply(lockSeatReply);
        doPost(serviceQuery,serviceReply);
        // Reattaches the order after the reply has been filled, because the JSON never carries it:
        // the field is marked JsonIgnore.
        serviceReply.getReply().setTicketOrder(order);
        return serviceReply.getReply().getTicketOrder();
    }

    @Override
    public void releaseSeat(TicketOrder order) {
        ReleaseSeatQuery releaseSeatQuery = new ReleaseSeatQuery(order);
        WyServiceQuery<ReleaseSeatQuery> serviceQuery =
                createWyServiceQuery(releaseSeatQuery);
        ReleaseSeatReply releaseSeatReply = new ReleaseSeatReply();
        WyServiceReply<ReleaseSeatReply> serviceReply = createWyServiceReply(releaseSeatReply);
        doPost(serviceQuery,serviceReply);
        // Checks the status on the local releaseSeatReply, which is the same object the reply
        // wrapper filled.
        releaseSeatReply.rleaseResponse();
    }

    /**
     * Needs an order that went through lockSeat first, since the payment amount comes from its
     * cinema order code. Returns a new order holding the voucher and ticket codes, not the order
     * passed in.
     */
    @Override
    public TicketOrder submitOrder(TicketOrder order) {
        SubmitOrderQuery submitOrderQuery = new SubmitOrderQuery(order);
        WyServiceQuery<SubmitOrderQuery> serviceQuery = createWyServiceQuery(submitOrderQuery);
        SubmitOrderReply submitOrderReply = new SubmitOrderReply(order);
        WyServiceReply<SubmitOrderReply> serviceReply = createWyServiceReply(submitOrderReply);
        doPost(serviceQuery,serviceReply);
        // As in lockSeat, the order is set again after parsing so its items can be copied into
        // ticket codes.
        serviceReply.getReply().setTicketOrder(order);
        return serviceReply.getReply().getTicketOrder();
    }

    /**
     * Member orders and refunds are not handled and return null.
     */
    @Override
    public TicketOrder submitMemberOrder(TicketOrder order) {
        return null;
    }

    @Override
    public Boolean refundTicket(TicketOrder order) {
        return null;
    }

    /**
     * Order lookup goes through the booking-status query.
     */
    @Override
    public TicketOrder queryOrder(TicketOrder order) {
        return queryOrderBookingStatus(order);
    }

    @Override
    public TicketOrder queryPrint(TicketOrder order) {
        return null;
    }

    public TicketOrder queryOrderBookingStatus(TicketOrder order) {
        OrderQuery orderQuery = new OrderQuery(order);
        WyServiceQuery<OrderQuery> serviceQuery =
                createWyServiceQuery(orderQuery);
        OrderReply orderReply = new OrderReply();
        WyServiceReply<OrderReply> serviceReply = createWyServiceReply(orderReply);
        doPost(serviceQuery,serviceReply);
        // The passed order is updated in place from the response code and then returned.
        return serviceReply.getReply().getTicketOrder(order);
    }

    /**
     * 确认打票
     */
    @Override
    public boolean confirmPrint(TicketOrder order) {
        // The voucher flags are changed on the caller's order before the exception is thrown, so
        // they stay changed even though the call fails.
        order.getVoucher().setPrintable(true);
        order.getVoucher().setStatus(PrintStatus.NO);
        throw new BusinessException("Vista不支持确认打票接口！");
    }

    /**
     * Sends the query parameters in a GET URL built from the settings URL and the action, times
     * the call for the log, and fills the reply from the response body.
     */
    private void doGet(WyServiceQuery<?> serviceQuery, WyServiceReply<?> serviceReply) {
        String url = settings.getUrl()+"/" + serviceQuery.getQuery().getAction();
        // A new HTTP client is created and closed for every call.
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            URIBuilder builder = new URIBuilder(url);
            if (!serviceQuery.getQuery().queryParams.isEmpty()) {
                builder.addParameters(serviceQuery.getQuery().queryParams);
            }
            HttpGet httpGet = new HttpGet(builder.build());
            httpGet.setConfig(getRequestConfig());
            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpGet).getEntity();
            long endTime = System.currentTimeMillis();
            String replyString = HttpEntityUtils.getString(replyEntity);
            logReply(url, null, replyString, endTime - startTime);
            serviceReply.genReplyJson(replyString);
        } catch (BusinessException be) {
            logError(url, null, be);
            throw be;
        } catch (Exception e) {
            logError(url, null, e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }

    /**
     * Sends a POST with no body entity, so all parameters travel in the signed query string, and
     * the reply is filled from the response body.
     */
    private void doPost(WyServiceQuery<?> serviceQuery, WyServiceReply<?> serviceReply) {
        String url = settings.getUrl()+"/" + serviceQuery.getQuery().getAction();
        String appKey  = (String) settings.getParams().get("appKey");
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            String requestStr = serviceQuery.getQuery().getQueryParamStr();
            // parameters are signed with the app key and sent in the query string
            if(!requestStr.isEmpty()){
                requestStr = requestStr+ "&sign="+ SignTool.sign(appKey, requestStr);
                url = url+"?"+requestStr;
            }
            HttpPost httpPost = new HttpPost(url);
            httpPost.setConfig(getRequestConfig());
            httpPost.addHeader("Content-Type","application/json");
            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpPost).getEntity();
            long endTime = System.currentTimeMillis();
            String replyString = HttpEntityUtils.getString(replyEntity);
            // The elapsed milliseconds of the request are logged together with the reply text.
            logReply(url, "", replyString, endTime - startTime);
            serviceReply.genReplyJson(replyString);
        } catch (BusinessException be) {
            logError(url, url, be);
            throw be;
        } catch (Exception e) {
            logError(url, url, e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }

    /**
     * Joins the pairs into a JSON-style object with quoted names and values written as they are,
     * so pairs a=1 and b=2 give {"a":1,"b":2}, and an empty list gives {}.
     */
    static String formatJson(List<NameValuePair> nameValuePairs) {
        StringBuilder result = new StringBuilder();
        result.append("{");
        for (int x = 0; x < nameValuePairs.size(); x++) {
            result.append("\"" + nameValuePairs.get(x).getName() + "\":" + nameValuePairs.get(x).getValue());
            if (x != nameValuePairs.size() - 1) {
                result.append(",");
            }
        }
        result.append("}");
        return result.toString();
    }

    /**
     * The channel id and source come from the settings params; a missing key becomes the text
     * "null" through the string concatenation.
     */
    private <T extends WyQuery> WyServiceQuery<T> createWyServiceQuery(T query){
        return new WyServiceQuery<>(query,
                settings.getParams().get("channelId")+"",
                settings.getParams().get("from")+"");
    }

    private <T extends WyReply> WyServiceReply<T> createWyServiceReply(T reply){
        return new WyServiceReply<T>(reply);
    }

}
