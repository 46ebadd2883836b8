/*
 * Screening hall in the CEC_Hall table, tied to one cinema by the cinemaId column, which owns the
 * link behind Cinema.halls. It stores a code, a name, a remark and a seat count, plus the inverse
 * list of its seats, whose link is owned by the hallId column in Seat. seatCount is stored on its
 * own and is not computed from the seats list.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The seats list is the mappedBy side, so a Seat added to it is saved as belonging to this hall
 * only if that Seat's own hall field is set.
 */
@Entity
@Table(name = "CEC_Hall")
public class Hall extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 影厅编码
	 */
	private String code;

	/**
	 * 影厅名称
	 */
	private String name;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 座位数
	 */
	private Integer seatCount;

	/**
	 * 座位
	 */
	@OneToMany(mappedBy = "hall")
	private List<Seat> seats = new ArrayList<Seat>();

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(Integer seatCount) {
		this.seatCount = seatCount;
	}

	public List<Seat> getSeats() {
		return seats;
	}

	public void setSeats(List<Seat> seats) {
		this.seats = seats;
	}
}
