/*
 * Builds a card information query whose only addition to NgQuery is the action name.
 */
package cn.ellator.cec.core.access.member.ng;

import cn.ellator.cec.core.access.member.vo.MemberCard;

public class CardInfoQuery extends NgQuery {

	public CardInfoQuery(MemberCard memberCard, String secKey) {
		super(memberCard, secKey);
		// Runs after the NgQuery constructor, so it replaces any action set there.
		setAction("queryCardInfo.json");
	}

}
