package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.Show;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("channelShowService")
public class ChannelShowService {

	public Integer genChannelShows(Show show, CinemaRule cinemaRule, List<ChannelRule> channelRules,
			List<ChannelRule> benefitRules) {
		throw new UnsupportedOperationException("issue #9");
	}

	public void genChannelShowsStatic(String cinemaCode, String channelCode) {
		throw new UnsupportedOperationException("issue #11");
	}

	public void delChannelShowsStatic(String cinemaCode, String channelCode) {
		throw new UnsupportedOperationException("issue #11");
	}
}
