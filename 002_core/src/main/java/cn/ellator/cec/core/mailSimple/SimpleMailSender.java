/*
 * Sends one HTML mail described by a MailSenderInfo through javax.mail, and reports the outcome as
 * a boolean instead of throwing.
 */
package cn.ellator.cec.core.mailSimple;

import java.util.Date;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 简单邮件发送器
 */
public class SimpleMailSender {

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * 以HTML格式发送邮件
	 * 
	 * @param mailInfo 待发送的邮件信息
	 * @return 是否发送成功
	 */
	public boolean sendHtmlMail(final MailSenderInfo mailInfo) {
		// Stays null unless validation is on. The anonymous authenticator then hands the session
		// the user name and password read from mailInfo at the moment they are requested.
		Authenticator authenticator = null;
		if (mailInfo.isValidate()) {
			authenticator = new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(mailInfo.getUserName(), mailInfo.getPassword());
				}
			};
		}
		Session session = Session.getInstance(mailInfo.getProperties(), authenticator);
		try {
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(mailInfo.getFromAddress()));
			message.setRecipient(Message.RecipientType.TO, new InternetAddress(mailInfo.getToAddress()));
			// Subject and body are both declared UTF-8, so non-ASCII text such as Chinese is
			// encoded correctly.
			message.setSubject(mailInfo.getSubject(), "utf-8");
			message.setSentDate(new Date());
			message.setContent(mailInfo.getContent(), "text/html;charset=utf-8");
			Transport.send(message);
			return true;
		} catch (MessagingException e) {
			log.error("发送邮件发生异常。", e);
			return false;
		}
	}
}
