package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Redis 同步锁：30 秒内只有第一个调用者拿到锁，删除后可再拿
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class RedisToolServiceTest {

	@Resource
	private RedisToolService redisToolService;
	@Resource
	private StringRedisTemplate redisTemplate;

	@Test
	public void lockForFirstCallerUntilDeleted() {
		String key = "test" + System.nanoTime();
		assertTrue(redisToolService.setKey(key));
		assertFalse(redisToolService.setKey(key));
		long ttl = redisTemplate.getExpire("synclock" + key);
		assertTrue(ttl > 0 && ttl <= 30);
		assertEquals(1, redisToolService.delKey(key));
		assertTrue(redisToolService.setKey(key));
		redisToolService.delKey(key);
	}
}
