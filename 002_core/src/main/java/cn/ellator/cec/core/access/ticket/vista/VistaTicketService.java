/*
 * Connects the ticket service operations to a remote cinema system over HTTP. Each public method
 * builds a query object, wraps it in a VistaServiceQuery and wraps a fresh reply object in a
 * VistaServiceReply. doGet (parameters in the URL) or doPost (JSON body) then sends the request
 * and feeds the response text to the reply wrapper, and the method reads its result from the
 * parsed reply. Lookups use token-only queries, while seat locking, order and refund calls add
 * client class, id and name. getShows and queryPrint chain several requests and merge their
 * replies into show and order entities.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.AbstractTicketService;
import cn.ellator.cec.core.access.ticket.converter.HttpEntityUtils;
import cn.ellator.cec.core.access.ticket.vista.dto.ReqBaseDto;
import cn.ellator.cec.core.access.ticket.vista.vo.FilmVo;
import cn.ellator.cec.core.access.ticket.vista.vo.TicketPriceVo;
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
import cn.ellator.cec.core.enums.ShowType;
import cn.ellator.cec.core.model.ShowSeat;

import coo.base.exception.BusinessException;
import coo.base.exception.UncheckedException;
import coo.base.util.BeanUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.joda.time.DateTime;

public class VistaTicketService extends AbstractTicketService {

    /**
     * 非国标影院编码的参数键
     */
    private static final String NO_GB = "noGB";

    /**
     * 构造函数
     */
    public VistaTicketService(TicketSettings settings) {
        // The stored settings feed every request: getUrl gives the base address, getParams holds
        // the noGB value, and the access-type params hold the token and client fields.
        super(settings);
    }

    /**
     * 查询影院排期电影列表
     */
    private Map<String, FilmVo> getScheduledFilms() {
        FilmQuery filmQuery = new FilmQuery();
        VistaServiceQuery<FilmQuery> serviceQuery = createTokenVistaServiceQuery(filmQuery);

        FilmReply filmReply = new FilmReply();
        VistaServiceReply<FilmReply> serviceReply = createVistaServiceReply(filmReply);

        doGet(serviceQuery, serviceReply);
        // getShows looks films up in this map by each show's code, so the map keys must match
        // those codes.
        return serviceReply.getReply().getFilmsMap();
    }

    /**
     * 查询场次价格
     */
    private TicketPriceVo getShowsTicket(Show show, String sessionId) {
        // getShows passes the show's original film-code value as sessionId, read before that field
        // is overwritten with the film's short code.
        SessionTicketQuery ticketQuery = new SessionTicketQuery(show, sessionId);
        VistaServiceQuery<SessionTicketQuery> serviceQuery = createTokenVistaServiceQuery(ticketQuery);

        SessionTicketReply ticketReply = new SessionTicketReply();
        VistaServiceReply<SessionTicketReply> serviceReply = createVistaServiceReply(ticketReply);

        doGet(serviceQuery, serviceReply);
        return serviceReply.getReply().getTicket();
    }

    /**
     * 查询影厅座位数
     * @param hall 影厅
     */
    private Integer getHallSeatCount(Hall hall) {
        // Uses the hall-only SeatQuery constructor; getHallSeats also passes a session id.
        SeatQuery seatQuery = new SeatQuery(hall);
        VistaServiceQuery<SeatQuery> serviceQuery = createTokenVistaServiceQuery(seatQuery);

        SeatReply seatReply = new SeatReply();
        VistaServiceReply<SeatReply> serviceReply = createVistaServiceReply(seatReply);

        doGet(serviceQuery, serviceReply);
        return serviceReply.getReply().getSeatCount();
    }

    /**
     * 根据影厅和影厅排期模板查询影厅sessionId
     * @param hall 影厅
     */
    private String getHallSessionId(Hall hall) {
    	//查询5天以内的sessionId
        Date startDate = new Date();
        // The end is local midnight at the start of the day five days ahead, so a call at 15:00 on
        // day 1 covers the rest of day 1 through 00:00 of day 6.
        Date endDate = new DateTime(startDate).plusDays(5).toLocalDate().toDate();
        SessionQuery sessionQuery = new SessionQuery(hall.getCinema(),startDate,endDate);
        VistaServiceQuery<SessionQuery> serviceQuery = createTokenVistaServiceQuery(sessionQuery);

        SessionReply sessionReply = new SessionReply();
        VistaServiceReply<SessionReply> serviceReply = createVistaServiceReply(sessionReply);
        doGet(serviceQuery, serviceReply);
        // The sessions are requested for the whole cinema, and the reply picks the one belonging
        // to this hall.
        return serviceReply.getReply().getHallSessionId(hall);
    }

    /**
     * @param cinemaCode 参数为影院编码
     * @return 影院实体
     */
    @Override
    public Cinema getCinema(String cinemaCode) {
        // The remote query is driven by the noGB value from settings, not by cinemaCode, which
        // only selects the matching cinema from the reply; a non-String value here fails the cast
        // before any request is sent.
        String noGBCode = (String) settings.getParams().get(NO_GB);
        //根据查询类和应答类创建服务详情类
        CinemaQuery cinemaQuery = new CinemaQuery(noGBCode);
        VistaServiceQuery<CinemaQuery> serviceQuery = createTokenVistaServiceQuery(cinemaQuery);
        CinemaReply cinemaReply = new CinemaReply();
        VistaServiceReply<CinemaReply> serviceReply = createVistaServiceReply(cinemaReply);
        doGet(serviceQuery, serviceReply);
        return serviceReply.getReply().getCinema(cinemaCode);
    }

    /**
     * 获取影院影厅座位信息
     * @param hall 影厅
     * @return 座位列表
     */
    @Override
    public List<Seat> getHallSeats(Hall hall) {
    	 // A seat layout is read through a concrete session of the hall, so this method makes two
    	 // requests: a session lookup, then the seat query.
    	 String sessionId = getHallSessionId(hall);
        SeatQuery seatQuery = new SeatQuery(hall,sessionId);
        VistaServiceQuery<SeatQuery> serviceQuery = createTokenVistaServiceQuery(seatQuery);

        SeatReply seatReply = new SeatReply();
        VistaServiceReply<SeatReply> serviceReply = createVistaServiceReply(seatReply);

        doGet(serviceQuery, serviceReply);
        return serviceReply.getReply().getSeats();
    }

    /**
     * 查询影院排期场次信息
     * @param cinema 影院
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return 场次信息
     */
    @Override
    public List<Show> getShows(Cinema cinema, Date startDate, Date endDate) {
        SessionQuery sessionQuery = new SessionQuery(cinema,startDate,endDate);
        VistaServiceQuery<SessionQuery> serviceQuery = createTokenVistaServiceQuery(sessionQuery);

        SessionReply sessionReply = new SessionReply();
        VistaServiceReply<SessionReply> serviceReply = createVistaServiceReply(sessionReply);

        doGet(serviceQuery, serviceReply);
        // The film list is fetched once per call, and the loop below sends one more price request
        // per show.
        Map<String, FilmVo> filmMap = getScheduledFilms();
        List<Show> showList = serviceReply.getReply().getShows(cinema);

        for(Show show : showList){
            // In shows built by the session reply, the film-code field holds the session id, so it
            // is saved before being replaced by the film's short code.
            String sessionId = show.getFilmCode();
            // Every show code must be a key in the film map; otherwise film is null and the next
            // line throws.
            FilmVo film = filmMap.get(show.getCode());
            show.setFilmCode(film.getShortCode());
            // The run time text must parse as whole minutes, or NumberFormatException ends the
            // whole listing.
            show.setDuration(Integer.parseInt(film.getRunTime()));

            //设置失效时间
            Calendar calendar = Calendar.getInstance();
            // The expire time is the show time plus the duration, e.g. a 19:30 show running 125
            // minutes expires at 21:35.
            calendar.setTime(show.getShowTime());
            calendar.add(Calendar.MINUTE, show.getDuration());
            show.setExpireTime(calendar.getTime());
            //片型查询 Dmax片型尾号为3、4
            switch (show.getFilmCode().substring(3,4)){
                // The fourth character (index 3) of the short code picks the show type, so the
                // short code needs at least four characters or substring throws.
                case "1": show.setShowType(ShowType.NORMAL2D);break;
                case "2": show.setShowType(ShowType.NORMAL3D);break;
                case "3": show.setShowType(ShowType.DMAX2D);break;
                case "4": show.setShowType(ShowType.DMAX3D);break;
                default:show.setShowType(ShowType.OTHER);break;
            }
            //标准价低于最低价时以最低价作为标准价
            TicketPriceVo ticket = getShowsTicket(show,sessionId);
            // Prices arrive in cents and are stored divided by 100.0; with a standard price of
            // 3500 and a minimum of 4000, both the standard and minimum prices become 40.0.
            if(ticket.getStandPriceInCents() < ticket.getMinPriceInCents()){
                show.setStdPrice(ticket.getMinPriceInCents() / 100.0);
            }else{
                show.setStdPrice(ticket.getStandPriceInCents() / 100.0);
            }
            // The minimum price is set from the reply whichever branch chose the standard price.
            show.setMinPrice(ticket.getMinPriceInCents() / 100.0);
            //场次编码由sessionId和ticketTypeCode拼接而成
            show.setCode(sessionId+"_"+ticket.getTicketTypeCode());
        }
        // Each returned show has its expire time, type and prices filled in, and its code changed
        // to the session id and ticket type code joined by "_", e.g. S1 and T2 give S1_T2.
        return showList;
    }

    /**
     * 获取场次座位信息
     * @param channelShow 场次
     * @param status 座位状态
     * @return 场次座位
     */
    @Override
    public List<ShowSeat> getShowSeats(ChannelShow channelShow, SellStatus ... status) {
        SeatQuery seatQuery = new SeatQuery(channelShow);
        VistaServiceQuery<SeatQuery> serviceQuery = createTokenVistaServiceQuery(seatQuery);

        SeatReply seatReply = new SeatReply();
        VistaServiceReply<SeatReply> serviceReply = createVistaServiceReply(seatReply);

        doGet(serviceQuery, serviceReply);
        // The status varargs go unchanged to the reply, which does the filtering.
        return serviceReply.getReply().getShowSeats(status);
    }

    /**
     * 锁座
     * @param order 售票订单
     */
    @Override
    public TicketOrder lockSeat(TicketOrder order) {
        LockSeatQuery lockSeatQuery = new LockSeatQuery(order);
        // Order operations use the subject query, which carries the client class, id and name with
        // the token, and are sent by POST as JSON.
        VistaServiceQuery<LockSeatQuery> serviceQuery = createSubjectVistaServiceQuery(lockSeatQuery);

        // The order is handed to the reply at construction and set again after parsing, and the
        // order the reply holds after that set is what the method returns.
        LockSeatReply lockSeatReply = new LockSeatReply(order);
        VistaServiceReply<LockSeatReply> serviceReply = createVistaServiceReply(lockSeatReply);

        doPost(serviceQuery, serviceReply);
        serviceReply.getReply().setTicketOrder(order);
        return serviceReply.getReply().getTicketOrder();
    }

    /**
     * 解锁座位
     * @param order 售票订单
     */
    @Override
    public void releaseSeat(TicketOrder order) {
        RleaseSeatQuery rleaseSeatQuery = new RleaseSeatQuery(order);
        VistaServiceQuery<RleaseSeatQuery> serviceQuery = createSubjectVistaServiceQuery(rleaseSeatQuery);

        RleaseSeatReply rleaseSeatReply = new RleaseSeatReply();
        VistaServiceReply<RleaseSeatReply> serviceReply = createVistaServiceReply(rleaseSeatReply);

        doPost(serviceQuery, serviceReply);
        // Since this method returns nothing, a caller learns of a failed release only if doPost or
        // rleaseResponse throws.
        rleaseSeatReply.rleaseResponse();
    }

    /**
     * 提交订单并支付
     * @param order 售票订单
     */
    @Override
    public TicketOrder submitOrder(TicketOrder order) {
        SubmitOrderQuery submitOrderQuery = new SubmitOrderQuery(order);
        VistaServiceQuery<SubmitOrderQuery> serviceQuery = createSubjectVistaServiceQuery(submitOrderQuery);

        SubmitOrderReply submitOrderReply = new SubmitOrderReply(order);
        VistaServiceReply<SubmitOrderReply> serviceReply = createVistaServiceReply(submitOrderReply);

        doPost(serviceQuery, serviceReply);
        serviceReply.getReply().setTicketOrder(order);
        return serviceReply.getReply().getTicketOrder();
    }
 
    @Override
	public TicketOrder submitMemberOrder(TicketOrder order) {
		return null;
	}

	/**
     * 退票
     * @param order 售票订单
     */
    @Override
    public Boolean refundTicket(TicketOrder order) {
        RefundTicketQuery refundTicketQuery = new RefundTicketQuery(order);
        VistaServiceQuery<RefundTicketQuery> serviceQuery = createSubjectVistaServiceQuery(refundTicketQuery);

        RefundTicketReply refundTicketReply = new RefundTicketReply();
        VistaServiceReply<RefundTicketReply> serviceReply = createVistaServiceReply(refundTicketReply);
        doPost(serviceQuery, serviceReply);
        // The refund outcome is read from the parsed reply.
        return serviceReply.getReply().getRefunded();
    }

    /**
     * 查询订单
     * @param order 售票订单
     */
    @Override
    public TicketOrder queryOrder(TicketOrder order) {
        // Sends the same booking-status request that queryPrint uses for its second step.
        return queryOrderBookingStatus(order);
    }


    /**
     * 查询打票信息
     * @param order 售票订单
     */
    @Override
    public TicketOrder queryPrint(TicketOrder order) {
        PrintQuery printQuery = new PrintQuery(order);
        VistaServiceQuery<PrintQuery> serviceQuery = createSubjectVistaServiceQuery(printQuery);

        PrintReply printReply = new PrintReply();
        VistaServiceReply<PrintReply> serviceReply = createVistaServiceReply(printReply);

        doPost(serviceQuery, serviceReply);
        // The print reply supplies a new order object, which receives the local order's fields
        // before the follow-up query.
        TicketOrder remoteOrder = serviceReply.getReply().getTicketOrder();

        //先将本地订单拷贝到打票订单，再查询出远程订单的内容
        BeanUtils.copyFields(order, remoteOrder);
        // The booking-status query is sent with the print order, and its result replaces
        // remoteOrder.
        remoteOrder = queryOrderBookingStatus(remoteOrder);

        //将远程订单的订单信息拷贝到本地订单中
        for(TicketOrderItem orderItem :  order.getOrderItems()){
            // Items are matched by ticket code in a nested scan, so each local item is compared
            // with every remote item.
            for(TicketOrderItem remoteOrderItem : remoteOrder.getOrderItems()){
                if(orderItem.getTicketCode().equals(remoteOrderItem.getTicketCode())){
                    //凭证状态值为"0"时设置出票状态为未打印
                    if(order.getVoucher().getStatus().getValue() == "0"){
                        // The print status comes from the order's voucher, not from the item, so
                        // every matched item receives the same value.
                        orderItem.setPrintStatus(PrintStatus.NO);
                    }else{
                        orderItem.setPrintStatus(PrintStatus.YES);
                    }
                    orderItem.setBarCode(remoteOrderItem.getBarCode());
                    // The item-level copy runs after the print status and bar code have been set
                    // on the local item.
                    BeanUtils.copyFields(orderItem, remoteOrderItem);
                }
            }
        }
        // The remote order is returned, while the caller's order has had its matched items updated
        // in place.
        return remoteOrder;
    }


    /**
     * 查询订单预定状态
     * @param order 售票订单
     */
    public TicketOrder queryOrderBookingStatus(TicketOrder order) {
        OrderQuery orderQuery = new OrderQuery(order);
        VistaServiceQuery<OrderQuery> serviceQuery = createSubjectVistaServiceQuery(orderQuery);

        OrderReply orderReply = new OrderReply();
        VistaServiceReply<OrderReply> serviceReply = createVistaServiceReply(orderReply);

        doPost(serviceQuery, serviceReply);
        // The reply receives the request's order when it builds the order it returns.
        return serviceReply.getReply().getTicketOrder(order);
    }

    /**
     * 确认打票
     * @param order 售票订单
     * Vista不支持确认打票接口
     */
    @Override
    public boolean confirmPrint(TicketOrder order) {
        // The voucher is changed before the exception, so the caller's order is modified even
        // though this method always throws and never returns.
        order.getVoucher().setPrintable(true);
        order.getVoucher().setStatus(PrintStatus.NO);
        throw new BusinessException("Vista不支持确认打票接口！");
    }

    /**
     * 参数为查询接口封装的对象
     */
    private void doGet(VistaServiceQuery<?> serviceQuery,
                       VistaServiceReply<?> serviceReply) {
        // The action is appended after a "/", so a base URL that already ends in "/" yields a
        // doubled slash.
        String url = settings.getUrl() + "/" + serviceQuery.getQuery().getAction();
        // A new HTTP client is created per request and closed by try-with-resources, so no
        // connection is reused between calls.
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            URIBuilder builder = new URIBuilder(url);
            //查询信息非空才添加参数
            if(!serviceQuery.getQuery().queryParams.isEmpty()){
                builder.addParameters(serviceQuery.getQuery().queryParams);
            }
            HttpGet httpGet = new HttpGet(builder.build());
            // The request configuration comes from the superclass's getRequestConfig.
            httpGet.setConfig(getRequestConfig());
            //Token放在请求头中
            httpGet.addHeader(serviceQuery.getQuery().getHeadParams().get(0).getName(),
                    serviceQuery.getQuery().getHeadParams().get(0).getValue());

            // Only the first header pair is sent, and an empty header list throws inside the try
            // and is wrapped. The timing covers execute only, not reading the body.
            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpGet).getEntity();
            long endTime = System.currentTimeMillis();

            // The body is read whatever the HTTP status code, so error responses also reach
            // genReplyJson.
            String replyString = HttpEntityUtils.getString(replyEntity);
            logReply(url, null, replyString, endTime - startTime);
            // A BusinessException raised while parsing is logged and rethrown unchanged, while any
            // other exception is wrapped in UncheckedException.
            serviceReply.genReplyJson(replyString);
        } catch (BusinessException be) {
            // GET has no request body, so null is logged in its place.
            logError(url, null, be);
            throw be;
        } catch (Exception e) {
            logError(url, null, e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }



    /**
     *
     *参数为查询接口封装的对象
     */
    private void doPost(VistaServiceQuery<?> serviceQuery,
                        VistaServiceReply<?> serviceReply) {
        String url = settings.getUrl() + "/" + serviceQuery.getQuery().getAction();
        // The DTO is taken before the try so that the catch blocks can log its JSON.
        ReqBaseDto params = serviceQuery.getQuery().getReqBaseDto();
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setConfig(getRequestConfig());
            //Token放在请求头中
            httpPost.addHeader(serviceQuery.getQuery().getHeadParams().get(0).getName(),
                    serviceQuery.getQuery().getHeadParams().get(0).getValue());

            // The body is the DTO's JSON form, so the content type is set to JSON.
            httpPost.addHeader("Content-Type", "application/json");
            StringEntity stringEntity = new StringEntity(params.toJson());
            httpPost.setEntity(stringEntity);

            long startTime = System.currentTimeMillis();
            HttpEntity replyEntity = httpclient.execute(httpPost).getEntity();
            long endTime = System.currentTimeMillis();

            String replyString = HttpEntityUtils.getString(replyEntity);
            // The request JSON is built again for the log, so toJson runs twice on success.
            logReply(url, serviceQuery.getQuery().getReqBaseDto().toJson(), replyString, endTime - startTime);
            serviceReply.genReplyJson(replyString);
        } catch (BusinessException be) {
            logError(url, params.toJson(), be);
            throw be;
        } catch (Exception e) {
            logError(url, params.toJson(), e);
            throw new UncheckedException("调用影院网络售票接口发生异常。", e);
        }
    }

    /**
     * Builds an object of the form {"name":value,...} in list order; only names are quoted, so
     * each value must already be JSON text, e.g. pairs (a, 1) and (b, "x") with quotes give
     * {"a":1,"b":"x"}, and an empty list gives "{}".
     */
    static String formatJson(List<NameValuePair> nameValuePairs) {
        StringBuilder result = new StringBuilder();
        result.append("{");
        for (int x = 0; x < nameValuePairs.size(); x++) {
            result.append("\"" + nameValuePairs.get(x).getName() + "\":" + nameValuePairs.get(x).getValue());
            // A comma follows every pair except the last.
            if(x != (nameValuePairs.size()-1)){
                result.append(",");
            }
        }
        result.append("}");

        return result.toString();
    }

    private <T extends VistaQuery> VistaServiceQuery<T> createTokenVistaServiceQuery(T query) {
        // String.valueOf turns a missing token entry into the text "null" instead of failing.
        return new VistaServiceQuery<>(query,String.valueOf(settings.getAccessType().getParams().get("connectapitoken")));
    }

    private <T extends VistaQuery> VistaServiceQuery<T> createSubjectVistaServiceQuery(T query) {
        // The three client fields are cast directly, so missing keys give null and non-String
        // values throw ClassCastException.
        return new VistaServiceQuery<>(query,String.valueOf(settings.getAccessType().getParams().get("connectapitoken")),
                (String) settings.getAccessType().getParams().get("OptionalClientClass"),
                (String) settings.getAccessType().getParams().get("OptionalClientId"),
                (String) settings.getAccessType().getParams().get("OptionalClientName"));
    }

    private <T extends VistaReply> VistaServiceReply<T> createVistaServiceReply(T reply) {
        // The typed reply is read back through getReply once doGet or doPost has parsed the
        // response.
        return new VistaServiceReply<>(reply);

    }

}
