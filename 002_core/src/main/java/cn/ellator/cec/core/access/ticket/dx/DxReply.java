package cn.ellator.cec.core.access.ticket.dx;

import com.thoughtworks.xstream.XStream;

/**
 * DX 接口响应基类：子类以各自的 XStream 读取响应.
 */
public abstract class DxReply {

	public abstract XStream getXstream();
}
