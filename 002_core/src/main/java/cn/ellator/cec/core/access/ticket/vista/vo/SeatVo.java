/*
 * Describes a single seat read from JSON: its id, status fields, priority, style and a nested
 * SeatPositionVo for its place. Scalar values are kept as received text.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 座位
 *
 */
public class SeatVo {

    /**
     * The field name begins with a capital letter; getId and setId read and write it.
     */
    @JsonProperty("Id")
    public String Id;

    @JsonProperty("OriginalStatus")
    public String originalStatus;

    /**
     * Held as text; no ordering of priorities is defined here.
     */
    @JsonProperty("Priority")
    public String priority;

    @JsonProperty("SeatStyle")
    public String seatStyle;

    @JsonProperty("Status")
    public String status;

    /**
     * Private and reached through getPosition; null when the response has no "Position" object.
     */
    @JsonProperty("Position")
    private SeatPositionVo position;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOriginalStatus() {
        return originalStatus;
    }

    public void setOriginalStatus(String originalStatus) {
        this.originalStatus = originalStatus;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSeatStyle() {
        return seatStyle;
    }

    public void setSeatStyle(String seatStyle) {
        this.seatStyle = seatStyle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SeatPositionVo getPosition() {
        return position;
    }

    public void setPosition(SeatPositionVo position) {
        this.position = position;
    }
}
