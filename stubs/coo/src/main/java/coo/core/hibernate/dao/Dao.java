// Stand-in for the coo framework (no registry serves it): a generic Hibernate DAO for one entity class.
package coo.core.hibernate.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.internal.CriteriaImpl;
import org.hibernate.transform.ResultTransformer;

@SuppressWarnings({ "unchecked", "deprecation" })
public class Dao<T> {
	private final Class<T> entityClass;
	private SessionFactory sessionFactory;

	public Dao(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public Criteria createCriteria() {
		return getSession().createCriteria(entityClass);
	}

	/**
	 * Counts the rows the criteria selects, then leaves it listing entities
	 * again (with its orderings, left out of the count query), so that the
	 * caller can page it.
	 */
	public int count(Criteria criteria) {
		Projection projection = null;
		ResultTransformer transformer = null;
		List<CriteriaImpl.OrderEntry> orders = new ArrayList<CriteriaImpl.OrderEntry>();
		if (criteria instanceof CriteriaImpl) {
			CriteriaImpl impl = (CriteriaImpl) criteria;
			projection = impl.getProjection();
			transformer = impl.getResultTransformer();
			for (Iterator<CriteriaImpl.OrderEntry> it = impl.iterateOrderings(); it.hasNext();) {
				orders.add(it.next());
				it.remove();
			}
		}
		Number count = (Number) criteria.setProjection(Projections.rowCount()).uniqueResult();
		criteria.setProjection(projection);
		criteria.setResultTransformer(transformer == null ? Criteria.ROOT_ENTITY : transformer);
		for (CriteriaImpl.OrderEntry entry : orders) {
			entry.getCriteria().addOrder(entry.getOrder());
		}
		return count == null ? 0 : count.intValue();
	}

	public T get(Serializable id) {
		return getSession().get(entityClass, id);
	}

	public void save(T entity) {
		getSession().saveOrUpdate(entity);
	}

	public void remove(T entity) {
		getSession().delete(entity);
	}

	public void remove(List<T> entities) {
		for (T entity : entities) {
			remove(entity);
		}
	}

	public List<T> findBy(String property, Object value) {
		return createCriteria().add(Restrictions.eq(property, value)).list();
	}

	public List<T> getAll(String property, Object value) {
		return findBy(property, value);
	}

	public T findUnique(String property, Object value) {
		return findUnique(createCriteria().add(Restrictions.eq(property, value)));
	}

	public T findUnique(Criteria criteria) {
		return (T) criteria.uniqueResult();
	}
}
