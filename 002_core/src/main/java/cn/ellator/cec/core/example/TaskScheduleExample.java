/*
 * Runs a create, read and delete round trip through TaskScheduleService inside a Spring context
 * loaded from applicationContext.xml. The first argument is the schedule name; without one, a name
 * with a millisecond timestamp is used.
 */
package cn.ellator.cec.core.example;

import cn.ellator.cec.core.entity.TaskSchedule;
import cn.ellator.cec.core.service.TaskScheduleService;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例：加载核心模块的应用上下文，按名称创建任务计划、读回并删除
 */
public class TaskScheduleExample {

	public static void main(String[] args) {
		String name = args.length > 0 ? args[0] : "example-" + System.currentTimeMillis();
		// Try-with-resources closes the context when main ends, also when a step throws.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			TaskScheduleService service = context.getBean(TaskScheduleService.class);
			service.createTaskScheduleByName(name);
			TaskSchedule schedule = service.getCurrentTaskByName(name);
			System.out.println("created and read back: id=" + schedule.getId() + ", name=" + schedule.getName());
			service.delTaskScheduleByName(name);
			// Prints whatever the lookup returns after the delete.
			System.out.println("deleted, read back now: " + service.getCurrentTaskByName(name));
		}
	}
}
