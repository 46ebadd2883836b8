/*
 * Checks that ChannelShowStaticTask writes the static show files of one cinema for one channel,
 * and that DelChannelShowStaticTask removes them. The test saves cinema T11C, channels T11CH and
 * T11OT, a hall, a film and three shows: one on shelf and one off shelf for T11CH, and one on
 * shelf for T11OT. Files go under show.dir/T11CH/T11C. The _1 files list only on-shelf shows and
 * the _all files list all of the channel's shows, each as XML and as JSON. The files are on disk,
 * so the test rollback does not undo them.
 */
package cn.ellator.cec.core.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Film;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.enums.ShelveStatus;

import coo.core.hibernate.dao.Dao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 渠道场次静态文件：任务经服务写出并删除一家影院一个渠道的文件
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class ChannelShowStaticTaskTest {

	@Resource
	private Dao<Cinema> cinemaDao;
	@Resource
	private Dao<Channel> channelDao;
	@Resource
	private Dao<Hall> hallDao;
	@Resource
	private Dao<Film> filmDao;
	@Resource
	private Dao<ChannelShow> channelShowDao;
	/**
	 * This path is resolved from the show.dir property of the Spring context, and the files are
	 * looked for under it.
	 */
	@Value("${show.dir}")
	private String showDir;

	@Test
	public void writeAndDeleteStaticFiles() throws Exception {
		Cinema cinema = new Cinema();
		cinema.setCode("T11C");
		cinemaDao.save(cinema);
		Channel channel = new Channel();
		channel.setCode("T11CH");
		channelDao.save(channel);
		Channel other = new Channel();
		other.setCode("T11OT");
		channelDao.save(other);
		Hall hall = new Hall();
		hall.setCode("H1");
		hall.setName("一号厅");
		hallDao.save(hall);
		Film film = new Film();
		film.setCode("F1");
		film.setName("影片");
		filmDao.save(film);
		show("S-ON", cinema, channel, hall, film, ShelveStatus.ON);
		show("S-OFF", cinema, channel, hall, film, ShelveStatus.OFF);
		show("S-OTHER", cinema, other, hall, film, ShelveStatus.ON);

		// run() is called directly, so the files are written before the next lines read them.
		new ChannelShowStaticTask("T11C", "T11CH").run();
		// The directory layout is channel code first, then cinema code.
		File dir = new File(new File(showDir, "T11CH"), "T11C");
		String onXml = read(dir, "T11C_1.xml");
		String allXml = read(dir, "T11C_all.xml");
		String onJson = read(dir, "T11C_1.json");
		String allJson = read(dir, "T11C_all.json");
		// The XML uses capitalised element names and writes an ON show with status 1.
		assertTrue(onXml.contains("<Code>S-ON</Code>") && onXml.contains("<Status>1</Status>"));
		assertFalse(onXml.contains("S-OFF") || onJson.contains("S-OFF"));
		// The JSON uses lower-case keys and gives the status as a string.
		assertTrue(onJson.contains("\"code\":\"S-ON\"") && onJson.contains("\"status\":\"1\""));
		assertTrue(allXml.contains("<Code>S-OFF</Code>") && allXml.contains("<HallName>一号厅</HallName>"));
		// An OFF show is written with status 0.
		assertTrue(allJson.contains("\"code\":\"S-OFF\"") && allJson.contains("\"status\":\"0\""));
		// Shows of another channel stay out of both files even though the cinema is the same.
		assertFalse(allXml.contains("S-OTHER") || allJson.contains("S-OTHER"));

		new DelChannelShowStaticTask("T11C", "T11CH").run();
		for (String name : new String[] { "T11C_1.xml", "T11C_1.json", "T11C_all.xml", "T11C_all.json" }) {
			// The file name is the assertion message, so a failure names the file that is still
			// there.
			assertFalse(name, new File(dir, name).exists());
		}
	}

	private void show(String code, Cinema cinema, Channel channel, Hall hall, Film film, ShelveStatus status) {
		ChannelShow show = new ChannelShow();
		show.setCode(code);
		show.setCinema(cinema);
		show.setChannel(channel);
		show.setHall(hall);
		show.setFilm(film);
		show.setShowTime(new Date());
		show.setStatus(status);
		channelShowDao.save(show);
	}

	private String read(File dir, String name) throws Exception {
		// Reads the whole file as UTF-8 so the Chinese hall name compares correctly.
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}
}
