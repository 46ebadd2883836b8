/*
 * Carries one booking as read from JSON, with its identifiers, cinema fields, status text and its
 * tickets as a list of TicketVo. Jackson fills the public fields through the keys named in each
 * annotation, and the getters and setters only read or replace those same fields, with no checks
 * or conversion. Every scalar, even the total in cents and the status fields, is held as a string.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 订单
 *
 */
public class BookingVo {

    /**
     * Kept as the raw text from the response; no date format is parsed or enforced here.
     */
    @JsonProperty("BookingDate")
    public String bookingDate;

    @JsonProperty("BookingId")
    public String bookingId;

    @JsonProperty("BookingNumber")
    public String bookingNumber;

    @JsonProperty("BookingRef")
    public String bookingRef;

    /**
     * Plain text; this class defines no allowed values, so any comparison is left to the caller.
     */
    @JsonProperty("CancelledStatus")
    public String cancelledStatus;

    @JsonProperty("CinemaId")
    public String cinemaId;

    @JsonProperty("CinemaName")
    public String cinemaName;

    @JsonProperty("ClientId")
    public String clientId;

    @JsonProperty("MaskedBookingCardNumber")
    public String maskedBookingCardNumber;

    @JsonProperty("Phone")
    public String phone;

    @JsonProperty("PickupName")
    public String pickupName;

    /**
     * Unlike the rows list in AreaVo this has no default, so it is null whenever the key is
     * missing.
     */
    @JsonProperty("Tickets")
    public List<TicketVo> tickets;

    /**
     * Amount in cents as text; for example "4500" has to be parsed to 4500 before it can be added
     * to anything.
     */
    @JsonProperty("TotalValueCents")
    public String totalValueCents;

    @JsonProperty("VistaTransactionId")
    public String vistaTransactionId;

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String getCancelledStatus() {
        return cancelledStatus;
    }

    public void setCancelledStatus(String cancelledStatus) {
        this.cancelledStatus = cancelledStatus;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMaskedBookingCardNumber() {
        return maskedBookingCardNumber;
    }

    public void setMaskedBookingCardNumber(String maskedBookingCardNumber) {
        this.maskedBookingCardNumber = maskedBookingCardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public List<TicketVo> getTickets() {
        return tickets;
    }

    /**
     * Keeps the given list by reference, so later changes to it show through getTickets.
     */
    public void setTickets(List<TicketVo> tickets) {
        this.tickets = tickets;
    }

    public String getTotalValueCents() {
        return totalValueCents;
    }

    public void setTotalValueCents(String totalValueCents) {
        this.totalValueCents = totalValueCents;
    }

    public String getVistaTransactionId() {
        return vistaTransactionId;
    }

    public void setVistaTransactionId(String vistaTransactionId) {
        this.vistaTransactionId = vistaTransactionId;
    }
}
