/*
 * Throws a BusinessException when the release reply's status is anything other than 0.
 */
package cn.ellator.cec.core.access.ticket.vista;

import coo.base.exception.BusinessException;

public class RleaseSeatReply extends VistaReply{

	public void rleaseResponse() {
			if (!"0".equals(getStatus())) {
				throw new BusinessException("释放座位失败");
			}
		
	}
}
