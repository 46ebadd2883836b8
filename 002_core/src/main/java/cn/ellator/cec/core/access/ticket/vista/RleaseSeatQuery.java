/*
 * Builds an order-cancel request that releases the seats held under the order's code.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.RleaseSeatDto;
import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 维坦RleaseSeat 报文
 * 
 */
public class RleaseSeatQuery extends VistaQuery {

	@SuppressWarnings("unchecked")
	public RleaseSeatQuery(TicketOrder order) {
		
		setAction("RestTicketing.svc/order/cancel");
		
		// Only the part before the first underscore is sent, e.g. ABC_1 sends ABC; a code with no
		// underscore is sent whole.
		String[] code = order.getCode().split("_");
		
		RleaseSeatDto rleaseSeatDto = new RleaseSeatDto();
		rleaseSeatDto.setUserSessionId(code[0]);
		
		this.reqBaseDto = rleaseSeatDto;
	}
}
