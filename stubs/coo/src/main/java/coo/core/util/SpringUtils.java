// Stand-in for the coo framework (no registry serves it): static access to the Spring context (declare it as a bean).
package coo.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringUtils implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		setContext(applicationContext);
	}

	private static void setContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		if (context == null) {
			throw new IllegalStateException("SpringUtils is not declared as a bean in the application context.");
		}
		return context.getBean(name);
	}
}
