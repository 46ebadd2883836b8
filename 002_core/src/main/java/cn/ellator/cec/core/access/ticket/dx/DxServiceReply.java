package cn.ellator.cec.core.access.ticket.dx;

/**
 * DX 服务响应：响应 XML 的根元素 root.
 */
public class DxServiceReply {
}
