/*
 * Runs generation and removal of channel show static files off the calling thread by queueing each
 * request as a task on one shared pool; each call returns at once without waiting for its task.
 */
package cn.ellator.cec.core.util;

import cn.ellator.cec.core.task.ChannelShowStaticTask;
import cn.ellator.cec.core.task.DelChannelShowStaticTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowStaticUtils {
	/**
	 * Created along with the singleton when the class loads; once all 200 threads are busy, the
	 * fixed pool queues further tasks.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(200);	
	
	private static ShowStaticUtils showStatic= new ShowStaticUtils();
	
	
	private ShowStaticUtils(){}
	
	public static ShowStaticUtils getInstance(){
		return showStatic;
	}
	
	public void channeclShowStatic(String cinemaCode,String channelCode){
		executor.execute(new ChannelShowStaticTask(cinemaCode,channelCode));
	}
	
	public void delChanneclShowStatic(String cinemaCode,String channelCode){
		executor.execute(new DelChannelShowStaticTask(cinemaCode,channelCode));
	}

}
