/*
 * Parses the release-seat reply text itself, since the flag returns true and no XStream is
 * supplied, through readResult, which throws a business exception when the result code is not 0.
 */
package cn.ellator.cec.core.access.ticket.zl;

import com.thoughtworks.xstream.XStream;

/**
 * 释放座位应答「结果码|说明」，失败时抛出业务异常
 */
public class ReleaseSeatReply extends ZlReply {

	@Override
	XStream getXstream() {
		return null;
	}

	@Override
	public void genReply(String replyString) {
		readResult(replyString);
	}

	@Override
	public boolean genReplyUseFlag() {
		return true;
	}
}
