/*
 * Stores, finds and deletes TaskSchedule records by name through the injected DAO, with each
 * public method running in a transaction.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.TaskSchedule;

import coo.core.hibernate.dao.Dao;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("taskScheduleService")
public class TaskScheduleService {

	@Resource
	private Dao<TaskSchedule> taskScheduleDao;

	@Transactional
	public void createTaskSchedule(TaskSchedule taskschedule) {
		taskScheduleDao.save(taskschedule);
	}

	@Transactional
	public void createTaskScheduleByName(String name) {
		TaskSchedule taskSchedule = new TaskSchedule();
		taskSchedule.setName(name);
		// This self-call runs inside this method's transaction rather than starting a separate
		// one.
		this.createTaskSchedule(taskSchedule);
	}

	@Transactional
	public void delTaskScheduleByName(String taskName) {
		// The record to remove is first looked up by name.
		taskScheduleDao.remove(getCurrentTaskByName(taskName));
	}

	@Transactional
	public TaskSchedule getCurrentTaskByName(String taskName) {
		// Matches on the "name" property, which is treated as unique.
		return taskScheduleDao.findUnique("name", taskName);
	}
}
