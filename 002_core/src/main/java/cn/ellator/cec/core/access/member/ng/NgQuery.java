/*
 * Holds the member card, secret key and action shared by NG member requests; the constructor sets
 * the card and key, and setAction sets the action.
 */
package cn.ellator.cec.core.access.member.ng;

import cn.ellator.cec.core.access.member.vo.MemberCard;

/**
 * NG 会员接口请求基类：会员卡、密钥和接口动作.
 */
public abstract class NgQuery {

	private MemberCard memberCard;
	private String secKey;
	private String action;

	public NgQuery(MemberCard memberCard, String secKey) {
		this.memberCard = memberCard;
		this.secKey = secKey;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
