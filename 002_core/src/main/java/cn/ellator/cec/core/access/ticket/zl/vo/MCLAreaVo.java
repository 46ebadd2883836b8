/*
 * Holds one seating area's layout as plain fields. These are an index range, an area number and
 * category, coordinates and a selectable flag kept as strings, two descriptions, row and column
 * counts, and the area's rows as MCLSingleRowSeatVo objects. The fields are public and also have
 * accessors, so direct access and bean-style access reach the same values. Integers start at 0 and
 * strings at the empty string, so an unfilled object reads as empty rather than null; the only
 * exception is the row list, which stays null until set.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

import java.util.List;

public class MCLAreaVo {

    public int startIndex = 0;

    public int endIndex = 0;

    public String areaNum = "";

    public String areaCategoryCode = "";

    public String areaY = "";

    public String areaX = "";

    public String isSelectable = "";

    public String areaDescription = "";

    public String areaAltDescription = "";

    /**
     * totalNumberOfRows is a separate field from RowCounts, and the class does not keep the two in
     * step.
     */
    public int totalNumberOfRows = 0;

    /**
     * Stays null until setMclSingleRowSeatList is called, and each element describes one row of
     * this area.
     */
    public List<MCLSingleRowSeatVo> mclSingleRowSeatList;

    /**
     * RowCounts and ColumnCounts start with a capital letter. Their accessors are
     * getRowCounts/setRowCounts and getColumnCounts/setColumnCounts, and those are the names bean
     * tools see.
     */
    public int RowCounts = 0;

    public String nullRowIndexStr = "";

    public int ColumnCounts = 0;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public String getAreaY() {
        return areaY;
    }

    public void setAreaY(String areaY) {
        this.areaY = areaY;
    }

    public String getAreaX() {
        return areaX;
    }

    public void setAreaX(String areaX) {
        this.areaX = areaX;
    }

    public String getIsSelectable() {
        return isSelectable;
    }

    public void setIsSelectable(String isSelectable) {
        this.isSelectable = isSelectable;
    }

    public String getAreaDescription() {
        return areaDescription;
    }

    public void setAreaDescription(String areaDescription) {
        this.areaDescription = areaDescription;
    }

    public String getAreaAltDescription() {
        return areaAltDescription;
    }

    public void setAreaAltDescription(String areaAltDescription) {
        this.areaAltDescription = areaAltDescription;
    }

    public int getTotalNumberOfRows() {
        return totalNumberOfRows;
    }

    public void setTotalNumberOfRows(int totalNumberOfRows) {
        this.totalNumberOfRows = totalNumberOfRows;
    }

    public List<MCLSingleRowSeatVo> getMclSingleRowSeatList() {
        return mclSingleRowSeatList;
    }

    public void setMclSingleRowSeatList(List<MCLSingleRowSeatVo> mclSingleRowSeatList) {
        this.mclSingleRowSeatList = mclSingleRowSeatList;
    }

    public int getRowCounts() {
        return RowCounts;
    }

    public void setRowCounts(int rowCounts) {
        RowCounts = rowCounts;
    }

    public String getNullRowIndexStr() {
        return nullRowIndexStr;
    }

    public void setNullRowIndexStr(String nullRowIndexStr) {
        this.nullRowIndexStr = nullRowIndexStr;
    }

    public int getColumnCounts() {
        return ColumnCounts;
    }

    public void setColumnCounts(int columnCounts) {
        ColumnCounts = columnCounts;
    }

}
