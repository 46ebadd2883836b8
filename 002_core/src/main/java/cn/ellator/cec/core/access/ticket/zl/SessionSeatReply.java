/*
 * Turns a '|'-delimited seat-map reply into ShowSeat objects. genReply hands the raw text to
 * GetAreaSeatList, which splits it with GetMCLstrArr and walks each area block and its rows by
 * index arithmetic. GetMCLSingleSeatList cuts each row's packed seat string into 12-character
 * codes and decodes their numbers with the base-62 GetRealValue. The seats of every row are then
 * appended to showSeats. genReplyUseFlag returns true, so ZlServiceReply calls genReply instead of
 * mapping XML with XStream.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.zl.vo.MCLAreaVo;
import cn.ellator.cec.core.access.ticket.zl.vo.MCLSingleRowSeatVo;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import coo.base.exception.UncheckedException;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("data")
public class SessionSeatReply extends ZlReply {
    private SessionSeatReply reply;
    /**
     * genReply appends to this list and does not replace it, so parsing a second reply adds its
     * seats after the first reply's seats.
     */
    private List<ShowSeat> showSeats = new ArrayList<ShowSeat>();
    public List<ShowSeat> getShowSeats() {
        return showSeats;
    }
    public void setShowSeats(List<ShowSeat> showSeats) {
        this.showSeats = showSeats;
    }

    public List<Seat> getSeats(ChannelShow channelShow){
        return null;
    }
    @Override
    XStream getXstream() {
        return null;
    }
    @Override
    public void genReply(String replyXml) throws Exception{
        // Rows come back in area order and then row order, and their seat lists are flattened in
        // that same order.
        List<MCLSingleRowSeatVo> list=GetAreaSeatList(replyXml);
		List<ShowSeat> showlist=new ArrayList<ShowSeat>();
		for (MCLSingleRowSeatVo mclarea : list) {
			showlist.addAll(mclarea.MCLSingleSeatlist);
		}
        for (ShowSeat showLists : showlist) {
            showSeats.add(showLists);
        }
    }
    @Override
    public boolean genReplyUseFlag() {
        return true;
    }
    public SessionSeatReply getReply() {
        return reply;
    }
    /**
     * Digit alphabet for the base-62 codes. A character's position is its digit value, so '0'–'9'
     * are 0–9, 'A' is 10 and 'a' is 36.
     */
    public static String codeString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	/// <summary>
	/// 从编码中得到整型值
	/// </summary>
	/// <param name="strSource"></param>
	/// <returns></returns>
	public static int GetIntValue(String strSource) {
		if (strSource.equals(null)) {
			return -1;
		} else {
			// For a single character, indexOf gives its digit value, or -1 when the character is
			// not in the alphabet.
			return codeString.indexOf(strSource);
		}
	}
/// <summary>
	/// 从编码串中得到具体数字
	/// </summary>
	/// <param name="strSource"></param>
	/// <returns></returns>
	public static int GetRealValue(String strSource) {
		int value = 0;
		String str = "";
		if (strSource.equals(null)) {
			return -1;
		} else {
			// Reads digits from the rightmost one, weighting each by 62^i. For "1A": i=0 gives 'A'
			// → 10×1, and i=1 gives '1' → 1×62, so the value is 72.
			for (int i = 0; i < strSource.length(); i++) {
				str = strSource.substring((strSource.length() - i - 1),
						(strSource.length() - i - 1) + 1);
				value += GetIntValue(str)
						* (int) Math.pow(codeString.length(), i);
			}
		}
		return value;
	}
	/// <summary>
	/// 将返回的字符串根据规则分割开.并存入数组中
	/// </summary>
	/// <param name="strSrc"></param>
	/// <returns></returns>
	public static String[] GetMCLstrArr(String strSrc) {
		String[] retArr = null;
		if (!strSrc.equals(null)) {
			// CR/LF pairs are removed before splitting, so no field keeps a line break.
			strSrc = strSrc.replace("\r\n", "");
			retArr = strSrc.split("\\|");
		}
		return retArr;
	}
	/// <summary>
	/// 分析取得的string[] 信息 ,生成model数据
	/// </summary>
	/// <param name="strSeatInfo"></param>
	/// <returns></returns>
	public static List<MCLSingleRowSeatVo> GetAreaSeatList(String strSeatInfo) {
		strSeatInfo = strSeatInfo.replace("\r\n", "");
		String[] strSeatInfoAttr = GetMCLstrArr(strSeatInfo);
		// Field 3 holds the number of areas, and the area blocks follow it.
		int areaCountInCinema = Integer.parseInt(strSeatInfoAttr[3]);
		List<MCLSingleRowSeatVo> mclSingleRowSeatListRe = new ArrayList<MCLSingleRowSeatVo>();
		int startIndex = 3;
		int areaRowCount = 0;
		// 区域信息所占的字符串个数
		int areaLenMax = 7;
		// Each area block has 7 descriptive fields, then a row count, then 3 fields per row. The
		// next block therefore starts 8 + 3×rows after the current one.
		for (int i = 0; i < areaCountInCinema; i++) {
			MCLAreaVo mclarea = new MCLAreaVo();
			Seat seatArea = new Seat();
			// 边界调整
			if (i == 0) {
				startIndex = startIndex + 3 * areaRowCount + 1 + 0;
			} else {
				startIndex = startIndex + 3 * areaRowCount + 1 + areaLenMax;
			}
			int endIndex = startIndex + areaLenMax;
			// Index start+7 holds this area's row count, which drives the row loop below and the
			// next block's start.
			areaRowCount = Integer.parseInt(strSeatInfoAttr[endIndex]);
			seatArea.setGroupCode(strSeatInfoAttr[startIndex + 1]);
			mclarea.startIndex = startIndex;
			mclarea.endIndex = endIndex;
			// 调整结束
			mclarea.areaCategoryCode = strSeatInfoAttr[startIndex + 1];
			mclarea.areaNum = strSeatInfoAttr[startIndex];
			mclarea.areaY = strSeatInfoAttr[startIndex + 2];
			mclarea.areaX = strSeatInfoAttr[startIndex + 3];
			mclarea.isSelectable = strSeatInfoAttr[startIndex + 4];
			mclarea.areaDescription = strSeatInfoAttr[startIndex + 5];
			mclarea.areaAltDescription = strSeatInfoAttr[startIndex + 6];
			mclarea.totalNumberOfRows = areaRowCount;
			List<MCLSingleRowSeatVo> mclSingleRowSeatList = new ArrayList<MCLSingleRowSeatVo>();
			int NullrowInt = 0;
			String preseatGridRowID = "";
			int RowCounts = 0;
			int ColumnCounts = 0;
			String nullRowIndexStr = "";
			for (int rowIndex = 0; rowIndex < mclarea.totalNumberOfRows; rowIndex++) {
				MCLSingleRowSeatVo mclSingleRowSeat = new MCLSingleRowSeatVo();
				// Row r's three fields are the grid row ID, the physical row ID and the packed
				// seat string, at endIndex+1+3r through endIndex+3+3r.
				mclSingleRowSeat.seatGridRowID = strSeatInfoAttr[mclarea.endIndex
						+ 1 + 3 * rowIndex];
				mclSingleRowSeat.rowPhysID = strSeatInfoAttr[mclarea.endIndex
						+ 2 + 3 * rowIndex];
				mclSingleRowSeat.seatStr = strSeatInfoAttr[mclarea.endIndex + 3
						+ 3 * rowIndex];
				mclSingleRowSeat.MCLSingleSeatlist = GetMCLSingleSeatList(
						mclarea.areaCategoryCode, mclarea.areaNum,
						mclSingleRowSeat.seatGridRowID,
						mclSingleRowSeat.rowPhysID, mclSingleRowSeat.seatStr);
				if (rowIndex == 0) {
					preseatGridRowID = mclSingleRowSeat.seatGridRowID;
				} else {
					// A jump in grid row IDs counts the skipped rows. For IDs 1, 2, 5, at rowIndex
					// 2: rs=3, NullrowInt=2, and the indices 3 and 4 are recorded as "3|2,4|2,".
					int rs = Math.abs(Integer
							.parseInt(mclSingleRowSeat.seatGridRowID)
							- Integer.parseInt(preseatGridRowID));
					if (rs > 1) {
						NullrowInt = NullrowInt + rs - 1;
						for (int k = 0; k < (rs - 1); k++) {
							int createNullRowIndex = rowIndex + k + NullrowInt - 1;
							nullRowIndexStr += createNullRowIndex + "|" + (rs - 1)
									+ ",";
						}
					}
					preseatGridRowID = mclSingleRowSeat.seatGridRowID;
				}
				// columnCount is set from leve_Max, which is 0, so ColumnCounts stays 0.
				int leve_Max = 0;
				String nullColumnIndexStr = "";
				if (!nullColumnIndexStr.equals(null)) {
					nullColumnIndexStr = nullColumnIndexStr.trim();
				}
				mclarea.RowCounts = mclarea.totalNumberOfRows + NullrowInt;
				mclSingleRowSeat.nullColumnIndexStr = nullColumnIndexStr;
				mclSingleRowSeat.notNullcolumnCount = mclSingleRowSeat.MCLSingleSeatlist
						.size();
				mclSingleRowSeat.columnCount = leve_Max;
				mclSingleRowSeatList.add(mclSingleRowSeat);
				if (mclarea.RowCounts > RowCounts) {
					RowCounts = mclarea.RowCounts;
				}
				if (mclSingleRowSeat.columnCount > ColumnCounts) {
					ColumnCounts = mclSingleRowSeat.columnCount;
				}
				// Rows from every area are collected into one flat result; mclSingleRowSeatList
				// keeps only this area's rows on mclarea.
				mclSingleRowSeatListRe.add(mclSingleRowSeat);
			}
			if (!nullRowIndexStr.equals(null)) {
				nullRowIndexStr = nullRowIndexStr.trim();
			}
			mclarea.nullRowIndexStr = nullRowIndexStr;
			mclarea.RowCounts = RowCounts;
			mclarea.ColumnCounts = ColumnCounts;
			mclarea.mclSingleRowSeatList = mclSingleRowSeatList;
		}
		return mclSingleRowSeatListRe;
	}
/// <summary>
/// 由座位信息串(12字节编码)返回详细座位信息列表
/// </summary>
/// <param name="strSeat"></param>
/// <returns></returns>
private static List<String> GetSeatList(String strSeat)
{
    List<String> strSeatList=null;
    // Seats are packed as fixed 12-character codes, so a 36-character string yields 3 seats. Any
    // other length returns null.
    if(strSeat.length()%12==0){
        strSeatList = new ArrayList<String>();
        int count=strSeat.length()/12;
        for (int i=0;i<count;i++)
        {
            int startIndex=0+ 12 * i;
            String singleSeat=strSeat.substring(startIndex,startIndex+12);
            strSeatList.add(singleSeat);
        }
    }
    else
    {
        strSeatList = null;
    }

    return strSeatList;
}
	public static List<ShowSeat> GetMCLSingleSeatList(String areaCategoryCode,String areaNum,
			String seatGridRowID, String rowPhysID, String strSeat) {
		int seatCodeNum, seatYCoord, seatXCoord;
		List<ShowSeat> mclSingleSeatList = null;
		try {
			List<String> seatList = GetSeatList(strSeat);
			if (seatList != null) {
				mclSingleSeatList = new ArrayList<ShowSeat>();
			}
			for (String str : seatList) {
				ShowSeat mclSingleSeat = new ShowSeat();
				// Characters 5–6 are the seat number, 7–8 the Y coordinate and 9–10 the X
				// coordinate. Each is trimmed and decoded in base 62.
				seatCodeNum = GetRealValue(str.substring(5, 7).trim());
				seatYCoord = GetRealValue(str.substring(7, 9).trim());
				seatXCoord = GetRealValue(str.substring(9, 11).trim());
				// The seat code joins area category, area number, grid row ID and seat number with
				// '|', and the group code is the first two of these.
				mclSingleSeat.setCode(areaCategoryCode
						+ "|"
						+ areaNum
						+ "|"
						+ seatGridRowID
						+ "|"
						+ seatCodeNum);
				mclSingleSeat.setRowNum(seatGridRowID);
				mclSingleSeat.setColNum(rowPhysID);
				mclSingleSeat.setGroupCode(areaCategoryCode+"|"+areaNum);
				mclSingleSeat.setYCoord(seatYCoord);
				mclSingleSeat.setXCoord(seatXCoord);
				// Character 11 is the status flag: "0" makes the seat ENABLED, and any other value
				// makes it DISABLED.
				if (str.substring(11, 12).equals("0")) {
					mclSingleSeat.setStatus(SellStatus.ENABLED);
				} else {
					mclSingleSeat.setStatus(SellStatus.DISABLED);
				}
				mclSingleSeatList.add(mclSingleSeat);
			}
		} catch (Exception ex) {
			// Any exception raised while decoding is rethrown unchecked, with a message saying the
			// cinema's network ticketing interface call failed.
			throw new UncheckedException("调用影院网络售票接口发生异常。", ex);
		}
		return mclSingleSeatList;
	}
}
