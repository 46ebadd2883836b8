/*
 * Manual driver for VistaTicketService. Each of its three methods builds its own TicketSettings
 * for the VISTA adapter, a hall with one seat and a one-item TicketOrder, then passes the order to
 * a single service call. lockedSeatTest calls lockSeat, rleaseSeatTest calls releaseSeat and
 * submitOrderTest calls submitOrder. Nothing is shared between the methods except repeated literal
 * codes. main runs only the lock and submit methods, in that order.
 */
package cn.ellator.cec.core.access.ticket.vista.test;

import cn.ellator.cec.core.access.ticket.vista.VistaTicketService;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.TicketAccessType;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.TicketAccessAdapter;
import cn.ellator.cec.core.model.ShowSeat;

import coo.base.model.Params;

import java.util.ArrayList;
import java.util.List;

public class LockedSeatTest {

	
	
	/**
	 * Builds the settings and a one-seat order from scratch, then asks the service to lock that
	 * seat.
	 */
	public static void lockedSeatTest(){
		    TicketSettings settings =new TicketSettings();
            Cinema cinema=new Cinema();
            cinema.setCode("0200");
            settings.setCinema(cinema);
		    TicketAccessType accessTypeEntity=new TicketAccessType();
		    accessTypeEntity.setAdapter(TicketAccessAdapter.VISTA);
		    settings.setAccessType(accessTypeEntity);
		    // The access type's params map is put on the settings and then filled below. The three
		    // client keys match the JSON names that ReqBaseDto writes.
		    settings.setParams(accessTypeEntity.getParams());
		    // The target URL comes from the vista.url system property, so running with
		    // -Dvista.url=... points the calls elsewhere without editing the code; the literal is
		    // used only when the property is absent.
		    settings.setUrl(System.getProperty("vista.url", "http://203.0.113.17/WSVistaWebClient"));
		    settings.getParams().put("connectapitoken", "YOUR_CONNECT_API_TOKEN");
		    settings.getParams().put("OptionalClientClass", "RSP");
		    settings.getParams().put("OptionalClientId", "203.0.113.1");
		    settings.getParams().put("OptionalClientName", "EXAMPLECLIENT");
		    
		    // The hall gets a one-element seat list, and the same seat object later backs the
		    // order item.
		    List<Seat> seats=new ArrayList<Seat>();
		    Hall hall=new Hall();
		    hall.setCinema(cinema);
		    hall.setCode("1");
		    Seat seat=new Seat();
		    seat.setCode("0000000001_10_6_1");
		    seat.setGroupCode("0000000001_1");
		    seat.setRowNum("7");
		    seat.setColNum("11");
		    seat.setXCoord(0);
		    seat.setYCoord(5);
			seats.add(seat);
		    hall.setSeats(seats);
		    
		    // The standard price and ticket count describe one ticket, matching the single order
		    // item added below.
		    TicketOrder ticketOrder=new TicketOrder();
		    ticketOrder.setHall(hall);
		    ticketOrder.setCode("678909887778");
		    ticketOrder.setCinema(cinema);
		    ticketOrder.setShowCode("31130_0123");
		    ticketOrder.setStdPrice(30.0);
		    ticketOrder.setTicketCount(1);
		    
		    // Wraps the seat as a ShowSeat and pairs it with a ChannelShow in one TicketOrderItem,
		    // which is appended to the order's items.
		    ShowSeat showSeat=ShowSeat.createBySeat(seat);
		    ChannelShow chanelshow=new ChannelShow();
		    chanelshow.setId("1222222221111");
		    TicketOrderItem ticketOrderitem=TicketOrderItem.create(chanelshow, showSeat);
		    ticketOrder.getOrderItems().add(ticketOrderitem);
		    
		    // A new service is built from these settings on each run, so no connection state
		    // carries over between the test methods.
		    VistaTicketService vistaTicketService = new VistaTicketService(settings);
		    vistaTicketService.lockSeat(ticketOrder);
		
	}
	
	/**
	 * Same setup as lockedSeatTest except for the seat code, ending in releaseSeat instead of
	 * lockSeat; main does not call it.
	 */
	public static void rleaseSeatTest(){
	    TicketSettings settings =new TicketSettings();
        Cinema cinema=new Cinema();
        cinema.setCode("0200");
        settings.setCinema(cinema);
	    TicketAccessType accessTypeEntity=new TicketAccessType();
	    accessTypeEntity.setAdapter(TicketAccessAdapter.VISTA);
	    settings.setAccessType(accessTypeEntity);
	    settings.setParams(accessTypeEntity.getParams());
	    settings.setUrl(System.getProperty("vista.url", "http://203.0.113.17/WSVistaWebClient"));
	    settings.getParams().put("connectapitoken", "YOUR_CONNECT_API_TOKEN");
	    settings.getParams().put("OptionalClientClass", "RSP");
	    settings.getParams().put("OptionalClientId", "203.0.113.1");
	    settings.getParams().put("OptionalClientName", "EXAMPLECLIENT");
	    
	    List<Seat> seats=new ArrayList<Seat>();
	    Hall hall=new Hall();
	    hall.setCinema(cinema);
	    hall.setCode("1");
	    Seat seat=new Seat();
	    seat.setCode("");
	    seat.setGroupCode("0000000001_1");
	    seat.setRowNum("7");
	    seat.setColNum("11");
	    seat.setXCoord(0);
	    seat.setYCoord(5);
		seats.add(seat);
	    hall.setSeats(seats);
	    
	    TicketOrder ticketOrder=new TicketOrder();
	    ticketOrder.setHall(hall);
	    ticketOrder.setCode("678909887778");
	    ticketOrder.setCinema(cinema);
	    ticketOrder.setShowCode("31130_0123");
	    ticketOrder.setStdPrice(30.0);
	    ticketOrder.setTicketCount(1);
	    
	    ShowSeat showSeat=ShowSeat.createBySeat(seat);
	    ChannelShow chanelshow=new ChannelShow();
	    chanelshow.setId("1222222221111");
	    TicketOrderItem ticketOrderitem=TicketOrderItem.create(chanelshow, showSeat);
	    ticketOrder.getOrderItems().add(ticketOrderitem);
	    
	    VistaTicketService vistaTicketService = new VistaTicketService(settings);
	    vistaTicketService.releaseSeat(ticketOrder);
	
	
}
	
	/**
	 * Same setup again, ending in submitOrder.
	 */
	public static void submitOrderTest(){
	    TicketSettings settings =new TicketSettings();
        Cinema cinema=new Cinema();
        cinema.setCode("0200");
        settings.setCinema(cinema);
	    TicketAccessType accessTypeEntity=new TicketAccessType();
	    accessTypeEntity.setAdapter(TicketAccessAdapter.VISTA);
	    settings.setAccessType(accessTypeEntity);
	    settings.setParams(accessTypeEntity.getParams());
	    settings.setUrl(System.getProperty("vista.url", "http://203.0.113.17/WSVistaWebClient"));
	    settings.getParams().put("connectapitoken", "YOUR_CONNECT_API_TOKEN");
	    settings.getParams().put("OptionalClientClass", "RSP");
	    settings.getParams().put("OptionalClientId", "203.0.113.1");
	    settings.getParams().put("OptionalClientName", "EXAMPLECLIENT");
	    
	    List<Seat> seats=new ArrayList<Seat>();
	    Hall hall=new Hall();
	    hall.setCinema(cinema);
	    hall.setCode("1");
	    Seat seat=new Seat();
	    seat.setCode("");
	    seat.setGroupCode("0000000001_1");
	    seat.setRowNum("7");
	    seat.setColNum("11");
	    seat.setXCoord(0);
	    seat.setYCoord(5);
		seats.add(seat);
	    hall.setSeats(seats);
	    
	    TicketOrder ticketOrder=new TicketOrder();
	    ticketOrder.setHall(hall);
	    ticketOrder.setCode("678909887778");
	    // This is the only method that also sets a cinema order code beside the order code.
	    ticketOrder.setCinemaOrderCode("678909887778_3000");
	    ticketOrder.setCinema(cinema);
	    ticketOrder.setShowCode("31130_0123");
	    ticketOrder.setStdPrice(30.0);
	    ticketOrder.setTicketCount(1);
	    
	    ShowSeat showSeat=ShowSeat.createBySeat(seat);
	    ChannelShow chanelshow=new ChannelShow();
	    chanelshow.setId("1222222221111");
	    TicketOrderItem ticketOrderitem=TicketOrderItem.create(chanelshow, showSeat);
	    ticketOrder.getOrderItems().add(ticketOrderitem);
	    
	    VistaTicketService vistaTicketService = new VistaTicketService(settings);
	    vistaTicketService.submitOrder(ticketOrder);
	}

	/**
	 * Lock then submit, run in that order; each call builds its own order from the same literal
	 * codes, so no object is passed from one to the other.
	 */
	public static void main(String[] args) {
		LockedSeatTest.lockedSeatTest();
		LockedSeatTest.submitOrderTest();

	}
}
