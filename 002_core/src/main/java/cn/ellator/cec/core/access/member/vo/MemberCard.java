package cn.ellator.cec.core.access.member.vo;

/**
 * 会员卡.
 */
public class MemberCard {
}
