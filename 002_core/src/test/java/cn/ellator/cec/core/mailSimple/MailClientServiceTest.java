/*
 * Runs a GreenMail SMTP server on a free local port and points MailClientService at it by host and
 * port. While isSendMail is left at its default, sendMail delivers nothing. Once it is "1", one
 * message arrives with the given subject, an HTML content type and the body unchanged. The
 * recipient is never set here, so it comes from the service's own configuration.
 */
package cn.ellator.cec.core.mailSimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;

/**
 * 邮件：开关为 0 只记日志，否则经 SMTP（GreenMail）发送 HTML 邮件
 */
public class MailClientServiceTest {

	/**
	 * Port 0 with dynamicPort: the bound port is read after start and given to the service as a
	 * string.
	 */
	private GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());

	@After
	public void stop() {
		greenMail.stop();
	}

	@Test
	public void sendsHtmlMailOnlyWhenSwitchedOn() throws Exception {
		greenMail.setUser("sender@mail.example", "<MAIL_PASSWORD>");
		greenMail.start();
		MailClientService service = new MailClientService();
		service.mailHost = "127.0.0.1";
		service.mailPort = String.valueOf(greenMail.getSmtp().getPort());
		service.sendMail("off", "<p>off</p>");
		// Nothing is received while the switch is unset.
		assertEquals(0, greenMail.getReceivedMessages().length);

		service.isSendMail = "1";
		service.sendMail("地面系统异常", "<p>锁座失败</p>");
		MimeMessage[] messages = greenMail.getReceivedMessages();
		assertEquals(1, messages.length);
		assertEquals("地面系统异常", messages[0].getSubject());
		assertTrue(messages[0].getContentType().startsWith("text/html"));
		assertEquals("<p>锁座失败</p>", messages[0].getContent());
		assertEquals("recipient@mail.example", messages[0].getAllRecipients()[0].toString());
	}
}
