/*
 * Holds one seating area as read from JSON by Jackson, each field bound to the capitalised key in
 * its annotation, with the area's rows nested as RowVo objects. Apart from the seat total, counts
 * and flags arrive as text, so callers parse them themselves.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域
 *
 */
public class AreaVo {

    @JsonProperty("AreaCategoryCode")
    public String areaCategoryCode;

    @JsonProperty("ColumnCount")
    public String columnCount;

    @JsonProperty("Description")
    public String description;

    @JsonProperty("IsAllocatedSeating")
    public String isAllocatedSeating;

    /**
     * Boxed, so it stays null when the key is absent instead of reading as zero.
     */
    @JsonProperty("NumberOfSeats")
    public Integer numberOfSeats;

    /**
     * Kept as a string like the column count; a value such as "12" must be parsed before any
     * arithmetic.
     */
    @JsonProperty("RowCount")
    public String rowCount;

    /**
     * Starts as an empty list, so an area read without a "Rows" key yields an empty list rather
     * than null.
     */
    @JsonProperty("Rows")
    private List<RowVo> rows = new ArrayList<RowVo>();

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsAllocatedSeating() {
        return isAllocatedSeating;
    }

    public void setIsAllocatedSeating(String isAllocatedSeating) {
        this.isAllocatedSeating = isAllocatedSeating;
    }

    public Integer getNumberOfSeats() {
        return numberOfSeats;
    }

    public void setNumberOfSeats(Integer numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }

    public String getRowCount() {
        return rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public List<RowVo> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list by reference; passing null makes getRows return null.
     */
    public void setRows(List<RowVo> rows) {
        this.rows = rows;
    }
}
