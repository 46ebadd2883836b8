/*
 * Holds one row of a seat grid: grid and physical row identifiers, a seat string, two column
 * counts, a string of null column indexes and the row's ShowSeat objects. Strings default to empty
 * and counts to 0. The seat list stays null until set.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

import cn.ellator.cec.core.model.ShowSeat;

import java.util.List;

public class MCLSingleRowSeatVo {

    public String seatGridRowID = "";

    public String rowPhysID = "";

    public String seatStr = "";

    public int notNullcolumnCount = 0;

    public int columnCount = 0;

    public String nullColumnIndexStr = "";

    /**
     * The field name starts with a capital letter, so its accessors are getMCLSingleSeatlist and
     * setMCLSingleSeatlist.
     */
    public List<ShowSeat> MCLSingleSeatlist;

    public String getSeatGridRowID() {
        return seatGridRowID;
    }

    public void setSeatGridRowID(String seatGridRowID) {
        this.seatGridRowID = seatGridRowID;
    }

    public String getRowPhysID() {
        return rowPhysID;
    }

    public void setRowPhysID(String rowPhysID) {
        this.rowPhysID = rowPhysID;
    }

    public String getSeatStr() {
        return seatStr;
    }

    public void setSeatStr(String seatStr) {
        this.seatStr = seatStr;
    }

    public int getNotNullcolumnCount() {
        return notNullcolumnCount;
    }

    public void setNotNullcolumnCount(int notNullcolumnCount) {
        this.notNullcolumnCount = notNullcolumnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public String getNullColumnIndexStr() {
        return nullColumnIndexStr;
    }

    public void setNullColumnIndexStr(String nullColumnIndexStr) {
        this.nullColumnIndexStr = nullColumnIndexStr;
    }

	public List<ShowSeat> getMCLSingleSeatlist() {
		return MCLSingleSeatlist;
	}

	public void setMCLSingleSeatlist(List<ShowSeat> mCLSingleSeatlist) {
		MCLSingleSeatlist = mCLSingleSeatlist;
	}

}
