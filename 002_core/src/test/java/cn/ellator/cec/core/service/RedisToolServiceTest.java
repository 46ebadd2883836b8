/*
 * Checks that setKey works as a lock in Redis. The first call gets it and a second call is
 * refused. The stored key, the LOCKSEAT_KEY prefix plus the given key, expires within 30 seconds.
 * After delKey the lock can be taken again. Nothing here is transactional, so the test removes its
 * own key at the end.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.common.CoreConstant;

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
		// The nanoTime suffix makes the key new on each run, so a key left by an earlier run
		// cannot make the first setKey fail.
		String key = "test" + System.nanoTime();
		assertTrue(redisToolService.setKey(key));
		assertFalse(redisToolService.setKey(key));
		// getExpire without a time unit returns seconds. A positive value shows that setKey set an
		// expiry rather than a permanent key.
		long ttl = redisTemplate.getExpire(CoreConstant.LOCKSEAT_KEY + key);
		assertTrue(ttl > 0 && ttl <= 30);
		// 删除锁时给出完整的键：锁座前缀加键
		assertEquals(1, redisToolService.delKey(CoreConstant.LOCKSEAT_KEY + key));
		assertTrue(redisToolService.setKey(key));
		redisToolService.delKey(CoreConstant.LOCKSEAT_KEY + key);
	}
}
