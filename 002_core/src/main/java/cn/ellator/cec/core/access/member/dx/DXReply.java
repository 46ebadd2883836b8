package cn.ellator.cec.core.access.member.dx;

/**
 * DX 会员接口响应基类.
 */
public abstract class DXReply {
}
