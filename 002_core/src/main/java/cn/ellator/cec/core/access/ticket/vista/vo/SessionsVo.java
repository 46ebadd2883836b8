/*
 * Maps one session entry from JSON with film titles, cinema and session ids, and two seating
 * flags. The fields are private, so Jackson binds them through the annotated names and the
 * accessors.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SessionsVo {

    /**
     * Primitive boolean, so an absent key leaves it false; a missing value cannot be told apart
     * from false.
     */
    @JsonProperty("AllocatedSeating")
    private boolean allocatedSeating;

    @JsonProperty("AltFilmTitle")
    private String altFilmTitle;

    @JsonProperty("CinemaId")
    private String cinemaId;

    /**
     * This key starts in lower case, unlike the others; Jackson matches names exactly by default,
     * so a "FilmClassification" key would not fill it.
     */
    @JsonProperty("filmClassification")
    private String filmClassification;

    @JsonProperty("FilmTitle")
    private String filmTitle;

    /**
     * Also primitive, so it defaults to false when the key is absent.
     */
    @JsonProperty("SeatsAllocated")
    private boolean seatsAllocated;

    @JsonProperty("SessionId")
    private String sessionId;

    public boolean isAllocatedSeating() {
        return allocatedSeating;
    }

    public void setAllocatedSeating(boolean allocatedSeating) {
        this.allocatedSeating = allocatedSeating;
    }

    public String getAltFilmTitle() {
        return altFilmTitle;
    }

    public void setAltFilmTitle(String altFilmTitle) {
        this.altFilmTitle = altFilmTitle;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getFilmClassification() {
        return filmClassification;
    }

    public void setFilmClassification(String filmClassification) {
        this.filmClassification = filmClassification;
    }

    public String getFilmTitle() {
        return filmTitle;
    }

    public void setFilmTitle(String filmTitle) {
        this.filmTitle = filmTitle;
    }

    public boolean isSeatsAllocated() {
        return seatsAllocated;
    }

    public void setSeatsAllocated(boolean seatsAllocated) {
        this.seatsAllocated = seatsAllocated;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
