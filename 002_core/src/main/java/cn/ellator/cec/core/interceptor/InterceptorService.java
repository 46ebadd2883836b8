package cn.ellator.cec.core.interceptor;

import cn.ellator.cec.core.util.StringUtil;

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

	@Value("${interceptortime:0}")
	protected long interceptortime = 1000;

	@Value("${interceptorchannel:xxx}")
	protected String interceptorchannel = "xxx";

	@Value("${interceptorcontent:0}")
	protected String interceptorcontent = "xxxxx";

	@Autowired
	private RedisTemplate<String, String> redisTemplate;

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
		String accessParam = apikey + targetSign;
		String[] contentArr = interceptorcontent.split("\\|");
		for (String content : contentArr) {
			if (interceptorswitch.equals("1")) {// 渠道
				String[] channelArr = interceptorchannel.split("\\|");
				for (String channel : channelArr) {
					if (channel.equalsIgnoreCase(channelCode) && content.equalsIgnoreCase(apikey)) {
						if (!StringUtil.isEmpty(gCache.getIfPresent(accessParam))) {
							return false;// 已经存在
						} else {
							gCache.put(accessParam, "1");
							if (!StringUtil.isEmpty(redisTemplate.opsForValue().get(accessParam))) {
								return false;
							} else {
								redisTemplate.opsForValue().set(accessParam, "1");
								redisTemplate.expire(accessParam, interceptortime, TimeUnit.MILLISECONDS);
								return true;
							}
						}
					}
				}
			} else {
				if (content.equalsIgnoreCase(apikey)) {
					if (!StringUtil.isEmpty(gCache.getIfPresent(accessParam))) {
						return false;// 已经存在
					} else {
						gCache.put(accessParam, "1");
						if (!StringUtil.isEmpty(redisTemplate.opsForValue().get(accessParam))) {
							return false;
						} else {
							redisTemplate.opsForValue().set(accessParam, "1");
							redisTemplate.expire(accessParam, interceptortime, TimeUnit.MILLISECONDS);
							return true;
						}
					}
				}
			}
		}
		return true;
	}
}
