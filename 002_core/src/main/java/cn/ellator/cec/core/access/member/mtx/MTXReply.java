/*
 * Gives each MTX member reply subclass its own GenericXStream instance, on which the subclass
 * registers its aliases.
 */
package cn.ellator.cec.core.access.member.mtx;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

/**
 * MTX 会员接口响应基类：子类在 xstream 上登记各自的别名.
 */
public abstract class MTXReply {

	protected XStream xstream = new GenericXStream();
}
