/*
 * Reads the cinema info reply, after its XSL transform, into a Cinema with its halls.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.zl.vo.MCLHallVo;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院及影厅查询应答，由 CinemaReply.xsl 转换
 */
public class CinemaReply extends ZlReply {

	/**
	 * A shared static instance; its aliases are registered once, when the class loads.
	 */
	private static XStream xstream = new GenericXStream();

	static {
		xstream.alias("reply", CinemaReply.class);
		xstream.alias("hall", MCLHallVo.class);
	}

	private String name;

	private List<MCLHallVo> halls = new ArrayList<MCLHallVo>();

	@Override
	XStream getXstream() {
		return xstream;
	}

	public Cinema getCinema(String code) {
		// Runs before any entity is built, so result handling happens first.
		checkResult();
		Cinema cinema = new Cinema();
		cinema.setCode(code);
		cinema.setName(name);
		for (MCLHallVo vo : halls) {
			Hall hall = new Hall();
			// Each hall points back to the cinema and is added to the cinema's list, so both sides
			// of the link are set.
			hall.setCinema(cinema);
			hall.setCode(vo.code);
			hall.setName(vo.name);
			hall.setSeatCount(vo.seatCount);
			cinema.getHalls().add(hall);
		}
		return cinema;
	}
}
