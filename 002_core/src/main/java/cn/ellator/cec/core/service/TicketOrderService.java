/*
 * Looks up a ticket order by ID through the generic DAO in a read-only transaction, adding no
 * checks, so whatever the DAO returns for an unknown ID reaches the caller.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.TicketOrder;

import coo.core.hibernate.dao.Dao;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ticketOrderService")
public class TicketOrderService {

	@Resource
	private Dao<TicketOrder> ticketOrderDao;

	@Transactional(readOnly = true)
	public TicketOrder getTicketOrder(String ticketOrderId) {
		return ticketOrderDao.get(ticketOrderId);
	}
}
