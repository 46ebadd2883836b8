package cn.ellator.cec.core.access.show;

import cn.ellator.cec.core.entity.ChannelShow;

import java.util.List;

/**
 * 渠道场次列表应答
 */
public class ShowsReply extends ApiReply {

	private static final long serialVersionUID = 1L;

	private List<ChannelShow> shows;

	public ShowsReply(List<ChannelShow> shows) {
		this.shows = shows;
	}

	public List<ChannelShow> getShows() {
		return shows;
	}
}
