/*
 * rleaseResponse throws a BusinessException when the release status is not "0".
 */
package cn.ellator.cec.core.access.ticket.wy;

import coo.base.exception.BusinessException;

public class ReleaseSeatReply extends WyReply{

	public void rleaseResponse(){
		if(!"0".equals(getStatus())) throw new BusinessException("释放座位失败");
	}
}
