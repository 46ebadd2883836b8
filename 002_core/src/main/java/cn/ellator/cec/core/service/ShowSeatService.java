package cn.ellator.cec.core.service;

import org.springframework.stereotype.Service;

@Service("showSeatService")
public class ShowSeatService {

	public void initShowSeats(String channelId) {
		throw new UnsupportedOperationException("issue #11");
	}
}
