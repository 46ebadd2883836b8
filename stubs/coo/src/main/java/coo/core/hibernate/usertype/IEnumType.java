// Stand-in for the coo framework (no registry serves it): Hibernate type storing an IEnum by its value.
package coo.core.hibernate.usertype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.DynamicParameterizedType;
import org.hibernate.usertype.UserType;

import coo.core.model.IEnum;

public class IEnumType implements UserType, DynamicParameterizedType {
	private Class<?> enumClass;

	@Override
	public void setParameterValues(Properties parameters) {
		Object parameterType = parameters.get(PARAMETER_TYPE);
		if (parameterType instanceof ParameterType) {
			enumClass = ((ParameterType) parameterType).getReturnedClass();
		} else {
			String className = parameters.getProperty(RETURNED_CLASS);
			try {
				enumClass = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
			} catch (ClassNotFoundException | NullPointerException e) {
				throw new HibernateException("IEnum type: cannot find the enum class " + className, e);
			}
		}
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class<?> returnedClass() {
		return enumClass;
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
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String value = rs.getString(names[0]);
		if (value == null) {
			return null;
		}
		for (Object constant : enumClass.getEnumConstants()) {
			if (value.equals(((IEnum) constant).getValue())) {
				return constant;
			}
		}
		throw new HibernateException("No " + enumClass.getName() + " has the value " + value);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, ((IEnum) value).getValue());
		}
	}

	@Override
	public Object deepCopy(Object value) {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
