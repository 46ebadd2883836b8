/*
 * Checks the repeat-request guard in the three modes chosen by interceptorswitch: 0 lets
 * everything through, 1 guards only listed channels, and 2 guards listed apikeys across separate
 * instances through Redis. Each instance comes from service(). That helper fixes a 300 interval,
 * channel list CH1|CH2 and apikey list key1|key2, injects the shared Redis template and then calls
 * init. The sign gets a nanoTime suffix so that keys left in Redis by earlier runs do not refuse
 * this run's first request.
 */
package cn.ellator.cec.core.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 防刷：同一 apikey 与签名在间隔内重复请求被拒（本地缓存与 Redis）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class InterceptorServiceTest {

	@Resource
	private RedisTemplate<String, String> redisTemplate;

	/**
	 * New for each test instance, so keys differ between tests and between runs.
	 */
	private String sign = "sign" + System.nanoTime();

	@Test
	public void offLetsRepeatsThrough() {
		InterceptorService service = service("0");
		assertTrue(service.checkUserInput("CH1", "key1", sign));
		assertTrue(service.checkUserInput("CH1", "key1", sign));
	}

	@Test
	public void perChannelGuardsListedChannelsOnly() {
		InterceptorService service = service("1");
		assertTrue(service.checkUserInput("CH1", "key1", sign));
		// After CH1 passes, the same apikey and sign from lower-case ch1 is refused, so the repeat
		// check does not tell ch1 from CH1.
		assertFalse(service.checkUserInput("ch1", "key1", sign));
		// CH3 is not in the channel list, so it passes both times.
		assertTrue(service.checkUserInput("CH3", "key1", sign));
		assertTrue(service.checkUserInput("CH3", "key1", sign));
	}

	@Test
	public void perAccountRefusesRepeatOnAnyNodeWithinInterval() throws Exception {
		InterceptorService service = service("2");
		assertTrue(service.checkUserInput("CH9", "key2", sign));
		assertFalse(service.checkUserInput("CH9", "key2", sign));
		// A second instance, standing for another node, refuses too, so the record is shared
		// through Redis rather than kept per instance.
		assertFalse(service("2").checkUserInput("CH9", "key2", sign));
		assertTrue(service.checkUserInput("CH9", "key3", sign));
		assertTrue(service.checkUserInput("CH9", "key3", sign));
		// The 400 ms wait outlasts the 300 interval; after it, even a new instance lets key2
		// through again.
		Thread.sleep(400);
		assertTrue(service("2").checkUserInput("CH9", "key2", sign));
	}

	/** 两个节点同时收到同一请求：只放行一个 */
	@Test
	public void concurrentRepeatOnTwoNodesPassesOnce() throws Exception {
		InterceptorService first = service("2");
		InterceptorService second = service("2");
		ExecutorService pool = Executors.newFixedThreadPool(2);
		CyclicBarrier barrier = new CyclicBarrier(2);
		try {
			for (int i = 0; i < 50; i++) {
				String request = sign + "_" + i;
				int passed = 0;
				// Both tasks block on the barrier and then call at the same moment. await returns
				// an index of zero or more, so each lambda's result is just the check's result.
				for (Future<Boolean> result : pool.invokeAll(Arrays.<Callable<Boolean>>asList(
						() -> barrier.await() >= 0 && first.checkUserInput("CH9", "key2", request),
						() -> barrier.await() >= 0 && second.checkUserInput("CH9", "key2", request)))) {
					passed += result.get() ? 1 : 0;
				}
				// For each of the 50 distinct requests, exactly one of the two instances may pass.
				assertEquals(request, 1, passed);
			}
		} finally {
			pool.shutdown();
		}
	}

	private InterceptorService service(String mode) {
		InterceptorService service = new InterceptorService();
		service.interceptorswitch = mode;
		service.interceptortime = 300;
		service.interceptorchannel = "CH1|CH2";
		service.interceptorcontent = "key1|key2";
		ReflectionTestUtils.setField(service, "redisTemplate", redisTemplate);
		// init is called only after the fields and the Redis template are set.
		ReflectionTestUtils.invokeMethod(service, "init");
		return service;
	}
}
