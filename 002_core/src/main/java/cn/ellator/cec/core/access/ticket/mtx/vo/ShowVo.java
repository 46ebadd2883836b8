/*
 * Plain holder for two string values, featureAppNo and featureNo, which are set and read only
 * through their getters and setters.
 */
package cn.ellator.cec.core.access.ticket.mtx.vo;

public class ShowVo {
	private String featureAppNo;
	private String featureNo;
	
	public String getFeatureAppNo() {
		return featureAppNo;
	}
	public void setFeatureAppNo(String featureAppNo) {
		this.featureAppNo = featureAppNo;
	}
	public String getFeatureNo() {
		return featureNo;
	}
	public void setFeatureNo(String featureNo) {
		this.featureNo = featureNo;
	}

}
