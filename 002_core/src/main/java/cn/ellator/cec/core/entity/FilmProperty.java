/*
 * Stores one named presell property of a film as a key/value row in CEC_FilmProperty, so a film
 * can carry any number of properties without schema changes. Each row keeps both the film number
 * and the formal film ID. Rows are cached in the region named FilmProperty, so cache settings can
 * target that region alone. @LogField gives each field a readable label.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;
import coo.core.security.annotations.LogField;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

/**
 * 预售属性
 */
@Entity
@Table(name = "CEC_FilmProperty")
@Cache(region="FilmProperty", usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class FilmProperty extends UuidEntity 
	implements Serializable {

	private static final long serialVersionUID = 606049749718942013L;

	/**
	 * 影片编号
	 */
	@LogField(text="影片编号")
	private String filmId;
	
	/**
	 * 正式影片ID
	 */
	@LogField(text="正式影片ID")
	private String realFilmId;
	
	/**
	 * 属性名
	 */
	@LogField(text="属性名")
	@Column(name = "`key`")
	private String key;
	
	/**
	 * 属性值
	 */
	@LogField(text="属性值")
	private String value;

	public String getFilmId() {
		return filmId;
	}

	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}

	/**
	 * The key column is written as `key` in the mapping because KEY is a reserved word in SQL
	 * dialects such as MySQL; Hibernate turns the backticks into the dialect's own identifier
	 * quoting.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRealFilmId() {
		return realFilmId;
	}

	public void setRealFilmId(String realFilmId) {
		this.realFilmId = realFilmId;
	}

}
