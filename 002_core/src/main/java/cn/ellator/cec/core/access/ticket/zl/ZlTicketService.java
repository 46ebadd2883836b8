/*
 * Implements a ticket service that reaches a remote cinema ticketing interface over HTTP GET. Each
 * public operation builds a query object, converting the cinema code first where the query needs
 * it. It then wraps the query with createZlServiceQuery, which adds the username and password from
 * settings, wraps an empty reply object, passes both to execute or executeString, and reads the
 * parsed result back from the reply. The execute methods build the URL from the settings base URL
 * and the query's method, send the request, log timing and body, and hand the body to the reply
 * for parsing.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.AbstractTicketService;
import cn.ellator.cec.core.access.ticket.converter.HttpEntityUtils;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import coo.base.exception.BusinessException;
import coo.base.exception.UncheckedException;
import coo.base.util.BeanUtils;

import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class ZlTicketService extends AbstractTicketService {

    /**
     * The settings supply the base URL and the credentials that are added to every query.
     */
    public ZlTicketService(TicketSettings settings) {
        super(settings);
    }

    @Override
    public Cinema getCinema(String cinemaCode) {
        // The converted code goes into the query and is also used to pick the matching cinema out
        // of the reply.
        String convertCinemaCode = convertCinemaCodeByParams(cinemaCode);
        CinemaQuery cinemaQuery = new CinemaQuery(convertCinemaCode);
        ZlServiceQuery<CinemaQuery> serviceQuery = createZlServiceQuery(cinemaQuery);
        CinemaReply cinemaReply = new CinemaReply();
        ZlServiceReply<CinemaReply> serviceReply = createZlServiceReply(cinemaReply);
        execute(serviceQuery, serviceReply);
        return serviceReply.getReply().getCinema(convertCinemaCode);
    }

    @Override
    public List<Seat> getHallSeats(Hall hall) {
        SeatQuery seatQuery = new SeatQuery(hall);
        ZlServiceQuery<SeatQuery> serviceQuery = createZlServiceQuery(seatQuery);
        SeatReply seatReply = new SeatReply();
        ZlServiceReply<SeatReply> serviceReply = createZlServiceReply(seatReply);
        execute(serviceQuery, serviceReply);
        return null;
    }

    /**
     * Sends the same session-seat query as getShowSeats, but through executeString, and maps the
     * reply onto Seat entities for the given show.
     */
    public List<Seat> getSeats(ChannelShow channelShow, SellStatus... status) {
        //从影院编号中获取联合编码
        String convertCinemaCode = convertCinemaCodeByParams(channelShow.getCinema().getCode());
        SessionSeatQuery sessionSeatQuery = new SessionSeatQuery(channelShow, convertCinemaCode);
        ZlServiceQuery<SessionSeatQuery> serviceQuery = createZlServiceQuery(sessionSeatQuery);
        SessionSeatReply sessionSeatReply = new SessionSeatReply();
        ZlServiceReply<SessionSeatReply> serviceSeatReply = createZlServiceReply(sessionSeatReply);
        executeString(serviceQuery, serviceSeatReply);
        return serviceSeatReply.getReply().getSeats(channelShow);
    }

    @Override
    public List<Show> getShows(Cinema cinema, Date startDate, Date endDate) {
        //从影院编号中获取联合编码
        String convertCinemaCode = convertCinemaCodeByParams(cinema.getCode());
        // The query gets both the original cinema and the converted code, and the reply maps the
        // returned sessions back onto the given cinema.
        SessionQuery sessionQuery = new SessionQuery(cinema, startDate, endDate, convertCinemaCode);
        ZlServiceQuery<SessionQuery> serviceQuery = createZlServiceQuery(sessionQuery);
        SessionReply sessionReply = new SessionReply();
        ZlServiceReply<SessionReply> serviceReply = createZlServiceReply(sessionReply);
        execute(serviceQuery, serviceReply);
        return serviceReply.getReply().getShows(cinema);
    }

    @Override
    public List<ShowSeat> getShowSeats(ChannelShow channelShow, SellStatus... status) {
        //从影院编号中获取联合编码
        String convertCinemaCode = convertCinemaCodeByParams(channelShow.getCinema().getCode());
        SessionSeatQuery sessionSeatQuery = new SessionSeatQuery(channelShow, convertCinemaCode);
        ZlServiceQuery<SessionSeatQuery> serviceQuery = createZlServiceQuery(sessionSeatQuery);
        SessionSeatReply sessionSeatReply = new SessionSeatReply();
        ZlServiceReply<SessionSeatReply> serviceSeatReply = createZlServiceReply(sessionSeatReply);
        execute(serviceQuery, serviceSeatReply);
        return serviceSeatReply.getReply().getShowSeats();
    }

    @Override
    public TicketOrder lockSeat(TicketOrder ticketOrder) {
        //从影院编号中获取联合编码
        String convertCinemaCode = convertCinemaCodeByParams(ticketOrder.getCinema().getCode());
        // The result is whatever order the reply parsed from the response.
        LockSeatQuery lockSeatQuery = new LockSeatQuery(ticketOrder, convertCinemaCode);
        ZlServiceQuery<LockSeatQuery> serviceQuery = createZlServiceQuery(lockSeatQuery);
        LockSeatReply lockSeatReply = new LockSeatReply();
        ZlServiceReply<LockSeatReply> serviceReply = createZlServiceReply(lockSeatReply);
        execute(serviceQuery, serviceReply);
        return serviceReply.getReply().getTicketOrder();
    }

    @Override
    public void releaseSeat(TicketOrder ticketOrder) {
        // No result is read, so a failure shows up only as the exception thrown by execute.
        ReleaseSeatQuery releaseSeatQuery = new ReleaseSeatQuery(ticketOrder);
        ZlServiceQuery<ReleaseSeatQuery> serviceQuery = createZlServiceQuery(releaseSeatQuery);
        ReleaseSeatReply releaseSeatReply = new ReleaseSeatReply();
        ZlServiceReply<ReleaseSeatReply> serviceReply = createZlServiceReply(releaseSeatReply);
        execute(serviceQuery, serviceReply);
    }

    @Override
    public TicketOrder submitOrder(TicketOrder ticketOrder) {
        SubmitOrderQuery submitOrderQuery = new SubmitOrderQuery(ticketOrder);
        ZlServiceQuery<SubmitOrderQuery> serviceQuery = createZlServiceQuery(submitOrderQuery);
        SubmitOrderReply submitOrderReply = new SubmitOrderReply();
        ZlServiceReply<SubmitOrderReply> serviceReply = createZlServiceReply(submitOrderReply);
        execute(serviceQuery, serviceReply);
        return serviceReply.getReply().getTicketOrder();
    }

    @Override
    public TicketOrder queryOrder(TicketOrder ticketOrder) {
        OrderQuery orderQuery = new OrderQuery(ticketOrder);
        ZlServiceQuery<OrderQuery> serviceQuery = createZlServiceQuery(orderQuery);
        OrderReply orderReply = new OrderReply();
        ZlServiceReply<OrderReply> serviceReply = createZlServiceReply(orderReply);
        execute(serviceQuery, serviceReply);
        return serviceReply.getReply().getOrder();
    }
    @Override
    public Boolean refundTicket(TicketOrder order){
    	return null;
    }
    @Override
    public TicketOrder queryPrint(TicketOrder ticketOrder) {
        PrintQuery printQuery = new PrintQuery(ticketOrder);
        ZlServiceQuery<PrintQuery> serviceQuery = createZlServiceQuery(printQuery);
        PrintReply printReply = new PrintReply();
        ZlServiceReply<PrintReply> serviceReply = createZlServiceReply(printReply);
        execute(serviceQuery, serviceReply);
        // The reply's order is the one returned to the caller, and the passed-in order is updated
        // from it below.
        TicketOrder replyOrder = serviceReply.getReply().getOrder();
        // Copies fields between the two orders except orderItems and voucher, which are handled
        // per item below.
        BeanUtils.copyFields(ticketOrder, replyOrder, "orderItems,voucher");
        // Items are paired by seat code, and every reply item is checked for each local item. A
        // local item with no reply counterpart keeps its old print status and barcode.
        for (TicketOrderItem ticketOrderItem : ticketOrder.getOrderItems()) {
            for (TicketOrderItem replyOrderItem : replyOrder.getOrderItems()) {
                if (!ticketOrderItem.getSeatCode().equals(replyOrderItem.getSeatCode())) {
                    continue;
                }
                // The print status comes from the order-level voucher status, not from the item.
                // The value "0" marks every matched item NO and any other value marks it YES. For
                // example, voucher status "0" with two matched seats leaves both items NO.
                if ("0".equals(replyOrder.getVoucher().getStatus().getValue())) {
                    ticketOrderItem.setPrintStatus(PrintStatus.NO);
                } else {
                    ticketOrderItem.setPrintStatus(PrintStatus.YES);
                }
                ticketOrderItem.setBarCode(replyOrderItem.getBarCode());
                // The remaining item fields are copied between the matched pair after the barcode
                // has been set.
                BeanUtils.copyFields(ticketOrderItem, replyOrderItem);
            }
        }
        return replyOrder;
    }

    @Override
    public boolean confirmPrint(TicketOrder ticketOrder) {
        ConfirmPrintQuery confirmPrintQuery = new ConfirmPrintQuery(ticketOrder);
        ZlServiceQuery<ConfirmPrintQuery> serviceQuery = createZlServiceQuery(confirmPrintQuery);
        ConfirmPrintReply confirmPrintReply = new ConfirmPrintReply();
        ZlServiceReply<ConfirmPrintReply> serviceReply = createZlServiceReply(confirmPrintReply);
        // Only a BusinessException from execute turns into false. The UncheckedException that
        // execute throws for other failures still propagates to the caller.
        try {
            execute(serviceQuery, serviceReply);
        } catch (BusinessException be) {
            return false;
        }
        return true;
    }

    /**
     * Sends one GET request and lets the reply parse the body. The URL is the settings base URL, a
     * slash and the query's method, so a base ending in "api" with method "m" gives ".../api/m".
     * The parameters, including u and p, are appended as query-string pairs.
     */
    protected void execute(ZlServiceQuery<?> serviceQuery, ZlServiceReply<?> serviceReply) {
        String url = settings.getUrl() + "/" + serviceQuery.getQuery().getMethod();
        List<NameValuePair> params = serviceQuery.getQuery().getParams();
        // A new client is created for each call and closed by try-with-resources whether the
        // method returns or throws.
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {

            URIBuilder builder = new URIBuilder(url);
            // the session method is requested without query parameters
            if (!serviceQuery.getQuery().getMethod().equals("xml/cloud/mclsession.xml")) {
                builder.addParameters(params);
            }

            HttpGet httpGet = new HttpGet(builder.build());
            httpGet.setConfig(getRequestConfig());
            // The measured time covers only sending the request and receiving the response, not
            // reading the body.
            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpGet).getEntity();
            long endTime = System.currentTimeMillis();
            String replyString = HttpEntityUtils.getString(replyEntity);
            // The body is logged before parsing, so it is recorded even when genReply rejects it.
            logReply(url, params, replyString, endTime - startTime);
            serviceReply.genReply(replyString);
        } catch (BusinessException be) {
            logError(url, params, be);
            throw be;
        } catch (Exception e) {
            logError(url, params, e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }

    /**
     * Performs the same steps as execute, and getSeats is its only caller.
     */
    protected void executeString(ZlServiceQuery<?> serviceQuery, ZlServiceReply<?> serviceReply) {
        String url = settings.getUrl() + "/" + serviceQuery.getQuery().getMethod();
        List<NameValuePair> params = serviceQuery.getQuery().getParams();
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {

            URIBuilder builder = new URIBuilder(url);
            // the session method is requested without query parameters
            if (!serviceQuery.getQuery().getMethod().equals("xml/cloud/mclsession.xml")) {
                builder.addParameters(params);
            }

            HttpGet httpGet = new HttpGet(builder.build());
            httpGet.setConfig(getRequestConfig());
            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpGet).getEntity();
            long endTime = System.currentTimeMillis();
            String replyString = HttpEntityUtils.getString(replyEntity);
            logReply(url, params, replyString, endTime - startTime);
            serviceReply.genReply(replyString);
        } catch (BusinessException be) {
            logError(url, params, be);
            throw be;
        } catch (Exception e) {
            logError(url, params, e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }

    /**
     * Adds the settings username and password to the query as parameters u and p before wrapping
     * it, so every request sent through this class carries them. The query object itself is
     * changed.
     */
    private <T extends ZlQuery> ZlServiceQuery<T> createZlServiceQuery(T query) {
        query.addParam("u", settings.getUsername());
        query.addParam("p", settings.getPassword());
        return new ZlServiceQuery<T>(query);
    }

    /**
     * Wraps the empty reply so that execute can fill it through genReply.
     */
    private <T extends ZlReply> ZlServiceReply<T> createZlServiceReply(T reply) {
        return new ZlServiceReply<T>(reply);
    }

    @Override
    public TicketOrder submitMemberOrder(TicketOrder order) {
        return null;
    }

}
