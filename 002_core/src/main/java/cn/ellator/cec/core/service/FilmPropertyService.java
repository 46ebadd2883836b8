/*
 * Read-only Hibernate lookups of film property rows, which are key/value pairs tied to a film id,
 * through one injected DAO. Each method runs in its own read-only transaction; three build
 * Criteria queries and one runs native SQL against the CEC_FilmProperty table.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.FilmProperty;

import coo.core.hibernate.dao.Dao;

import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FilmPropertyService {

  @Resource
  private Dao<FilmProperty> filmPropertyDao;

  @Transactional(readOnly = true)
  public List<FilmProperty> getFilmProperty(String filmId) {
    Criteria criteria = filmPropertyDao.createCriteria();
    criteria.add(Restrictions.eq("filmId", filmId));
    return criteria.list();
  }
  
  @Transactional(readOnly = true)
  public FilmProperty getFilmPropertyByKey(String filmId, String key) {
    Criteria criteria = filmPropertyDao.createCriteria();
    criteria.add(Restrictions.eq("filmId", filmId));
    criteria.add(Restrictions.eq("key", key));
    // uniqueResult gives null when nothing matches and throws if several rows match, so each film
    // may hold at most one row per key.
    return (FilmProperty) criteria.uniqueResult();
  }
  
  @Transactional(readOnly = true)
  public FilmProperty getFilmPropertyByRealFilm(String filmId) {
    Criteria criteria = filmPropertyDao.createCriteria();
    // Matches on realFilmId, not filmId, despite the parameter name.
    criteria.add(Restrictions.eq("realFilmId", filmId));
    return (FilmProperty) criteria.uniqueResult();
  }
  
  @Transactional(readOnly = true)
  public List<String> getFilmIds(String key, String value) {
    // key is backquoted because KEY is a MySQL reserved word; distinct returns each film once even
    // if the pair repeats.
    String sql = "select distinct filmId from CEC_FilmProperty where `key` = :key and value = :value";
    return filmPropertyDao.getSession().createSQLQuery(sql)
        .setParameter("key", key)
        .setParameter("value", value)
        .list(); 
  }
}
