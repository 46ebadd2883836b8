/*
 * Sets and deletes short-lived Redis keys used as seat locks. Each call opens its own Jedis
 * connection to the configured host and port, and try-with-resources closes it. setKey writes the
 * prefixed key with SET NX EX, so it succeeds only if the key is absent, and the key expires after
 * intervalTime seconds.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.common.CoreConstant;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

@Service
public class RedisToolService {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Redis地址
     */
    @Value("${redis.ip:172.16.10.105}")
    protected String redis_ip = "172.16.10.105";

    /**
     * Redis 端口
     */
    @Value("${redis.port:6379}")
    protected String redis_port = "6379";


    /**
     * 设置key 存活30s
     */
    private int intervalTime = 30;


    /**
     * 设置key 存活30s
     */
    public boolean setKey(final String key) {
        String result;
        try (Jedis jedis = new Jedis(redis_ip, Integer.parseInt(redis_port))) {
            // NX makes Redis return null instead of OK while the key exists. So within its 30
            // second life, only the first caller for a given key gets true.
            result = jedis.set(CoreConstant.LOCKSEAT_KEY + key, redis_ip, "NX", "EX", intervalTime);
        }

        if ("OK".equals(result)) {
            log.info("RedisToolService.setKey>>>|key:" + key + "|result:" + result);

            return true;
        } else {
            log.info("RedisToolService.setKey>>>|key:" + key + "|result:" + result);

            return false;
        }
    }

    /**
     * 删除key
     */
    public long delKey(final String key) {
        try (Jedis jedis = new Jedis(redis_ip, Integer.parseInt(redis_port))) {
            // Deletes the key exactly as given, with no LOCKSEAT_KEY prefix added. It returns the
            // number of keys removed, 0 or 1.
            return jedis.del(key);
        }
    }
}
