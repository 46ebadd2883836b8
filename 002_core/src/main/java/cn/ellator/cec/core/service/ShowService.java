package cn.ellator.cec.core.service;

import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.ShowSyncLog;

import org.springframework.stereotype.Service;

@Service
public class ShowService {

	public boolean checkExternalShow(Show show, ShowSyncLog showSyncLog) {
		throw new UnsupportedOperationException("issue #9");
	}

	public void createShow(Show show) {
		throw new UnsupportedOperationException("issue #9");
	}

	public Show getShowByCode2(Show show) {
		throw new UnsupportedOperationException("issue #9");
	}

	public boolean isModified(Show show, Show origShow) {
		throw new UnsupportedOperationException("issue #9");
	}

	public void updateShow(Show show) {
		throw new UnsupportedOperationException("issue #9");
	}
}
