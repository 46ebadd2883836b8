/*
 * Hibernate UserType that stores a District in a single VARCHAR column. Reading, writing, caching
 * and copying all go through fromText and toText, so a subclass changes the stored form by
 * overriding those two methods alone. Null stays null in each direction.
 */
package cn.ellator.cec.core.assist.usertype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * 行政区划类型，以区划代码存储
 */
public class DistrictUserType implements UserType {

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class<?> returnedClass() {
		return District.class;
	}

	protected Object fromText(String text) {
		return new District(text);
	}

	protected String toText(Object value) {
		return ((District) value).getCode();
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String text = rs.getString(names[0]);
		return text == null ? null : fromText(text);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, toText(value));
		}
	}

	@Override
	public boolean equals(Object x, Object y) {
		return Objects.equals(x, y);
	}

	@Override
	public int hashCode(Object x) {
		return Objects.hashCode(x);
	}

	@Override
	public Object deepCopy(Object value) {
		// Copies by writing the value to text and reading it back, so the result is a new object;
		// a list becomes a new list of new District instances.
		return value == null ? null : fromText(toText(value));
	}

	@Override
	public boolean isMutable() {
		// Reported as mutable, so Hibernate keeps deepCopy snapshots for dirty checking instead of
		// sharing the instance.
		return true;
	}

	@Override
	public Serializable disassemble(Object value) {
		// The cache form is the stored text, which assemble turns back into a value.
		return value == null ? null : toText(value);
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached == null ? null : fromText((String) cached);
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return deepCopy(original);
	}
}
