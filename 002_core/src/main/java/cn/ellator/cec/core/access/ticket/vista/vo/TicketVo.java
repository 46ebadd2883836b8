/*
 * Describes one ticket inside a booking: movie names with alternate versions, type code, price,
 * session id and date, and collection and refund status. All fields are strings bound by Jackson
 * from the annotated keys, and the accessors only read or replace them.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 票
 *
 */
public class TicketVo {

    @JsonProperty("CollectedStatus")
    public String collectedStatus;

    @JsonProperty("Description")
    public String description;

    @JsonProperty("DescriptionAlt")
    public String descriptionAlt;

    @JsonProperty("MovieName")
    public String movieName;

    @JsonProperty("MovieNameAlt")
    public String movieNameAlt;

    /**
     * Cents held as text, so "3500" must be parsed to a number before summing the tickets of a
     * booking.
     */
    @JsonProperty("PriceInCents")
    public String priceInCents;

    @JsonProperty("RefundedStatus")
    public String refundedStatus;

    /**
     * Lower-case key, unlike the rest; with exact matching a "SessionDateTime" key would leave
     * this null.
     */
    @JsonProperty("sessionDateTime")
    public String sessionDateTime;

    /**
     * Plain text id; nothing in this class links it to a session object.
     */
    @JsonProperty("SessionId")
    public String sessionId;

    /**
     * Kept as text, so sorting by it is lexical: "10" comes before "9".
     */
    @JsonProperty("TicketSequenceNumber")
    public String ticketSequenceNumber;

    /**
     * Plain code text; TicketPriceVo also carries its prices against a ticketTypeCode string.
     */
    @JsonProperty("TicketTypeCode")
    public String ticketTypeCode;

    public String getCollectedStatus() {
        return collectedStatus;
    }

    public void setCollectedStatus(String collectedStatus) {
        this.collectedStatus = collectedStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionAlt() {
        return descriptionAlt;
    }

    public void setDescriptionAlt(String descriptionAlt) {
        this.descriptionAlt = descriptionAlt;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieNameAlt() {
        return movieNameAlt;
    }

    public void setMovieNameAlt(String movieNameAlt) {
        this.movieNameAlt = movieNameAlt;
    }

    public String getPriceInCents() {
        return priceInCents;
    }

    public void setPriceInCents(String priceInCents) {
        this.priceInCents = priceInCents;
    }

    public String getRefundedStatus() {
        return refundedStatus;
    }

    public void setRefundedStatus(String refundedStatus) {
        this.refundedStatus = refundedStatus;
    }

    public String getSessionDateTime() {
        return sessionDateTime;
    }

    public void setSessionDateTime(String sessionDateTime) {
        this.sessionDateTime = sessionDateTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTicketSequenceNumber() {
        return ticketSequenceNumber;
    }

    public void setTicketSequenceNumber(String ticketSequenceNumber) {
        this.ticketSequenceNumber = ticketSequenceNumber;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public void setTicketTypeCode(String ticketTypeCode) {
        this.ticketTypeCode = ticketTypeCode;
    }
}
