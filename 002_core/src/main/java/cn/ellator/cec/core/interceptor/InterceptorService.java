/*
 * Rejects a repeat of an apikey plus targetSign pair within interceptortime milliseconds, but only
 * for listed callers. Switch "0" disables checks, "1" also requires a listed channel, and any
 * other value matches on apikey alone. Each key is claimed first in a bounded local Guava cache,
 * then in Redis with the same TTL.
 */
package cn.ellator.cec.core.interceptor;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 防刷接口
 */
@Lazy(false)
@Service("interceptorService")
public class InterceptorService {

	@Value("${interceptorswitch:0}")
	protected String interceptorswitch = "0";

	@Value("${interceptortime:1000}")
	protected long interceptortime = 1000;

	@Value("${interceptorchannel:xxx}")
	protected String interceptorchannel = "xxx";

	@Value("${interceptorcontent:0}")
	protected String interceptorcontent = "xxxxx";

	@Autowired
	private RedisTemplate<String, String> redisTemplate;

	/**
	 * Local first-level guard, built in init after property injection; expiry counts from last
	 * access, so repeated hits keep an entry alive.
	 */
	private Cache<String, String> gCache;

	/** 初始化本地缓存 */
	@PostConstruct
	private void init() {
		gCache = CacheBuilder.newBuilder().expireAfterAccess(interceptortime, TimeUnit.MILLISECONDS).maximumSize(1000).build();
	}

	/**
	 * 验证渠道控制
	 */
	public boolean checkUserInput(String channelCode, String apikey, String targetSign) {
		// 0-关闭，1-渠道，其他-账号
		if (interceptorswitch.equals("0")) {
			return true;
		}
		// Keys join by plain concatenation, e.g. apikey "k" and targetSign "s" give "ks".
		String accessParam = apikey + targetSign;
		String[] contentArr = interceptorcontent.split("\\|");
		for (String content : contentArr) {
			if (interceptorswitch.equals("1")) {// 渠道
				String[] channelArr = interceptorchannel.split("\\|");
				for (String channel : channelArr) {
					if (channel.equalsIgnoreCase(channelCode) && content.equalsIgnoreCase(apikey)) {
						// A second call with the same key inside the window is rejected here
						// without reaching Redis.
						if (gCache.asMap().putIfAbsent(accessParam, "1") != null) {
							return false;// 已经存在
						} else {
							// A local miss while the key is already in Redis means another
							// instance took it; the local entry stays set.
							if (!redisTemplate.opsForValue().setIfAbsent(accessParam, "1", interceptortime, TimeUnit.MILLISECONDS)) {
								return false;
							} else {
								return true;
							}
						}
					}
				}
			} else {
				if (content.equalsIgnoreCase(apikey)) {
					if (gCache.asMap().putIfAbsent(accessParam, "1") != null) {
						return false;// 已经存在
					} else {
						if (!redisTemplate.opsForValue().setIfAbsent(accessParam, "1", interceptortime, TimeUnit.MILLISECONDS)) {
							return false;
						} else {
							return true;
						}
					}
				}
			}
		}
		// Callers not on the lists are never throttled.
		return true;
	}
}
