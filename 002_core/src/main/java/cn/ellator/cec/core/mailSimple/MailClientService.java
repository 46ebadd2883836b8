/*
 * Sends an HTML mail with a given subject and body through SimpleMailSender, or only logs it when
 * sending is switched off. Host, port and the on/off switch come from Spring properties, with the
 * field initialisers giving the same defaults. Each call builds a new MailSenderInfo, so calls
 * share no mail state.
 */
package cn.ellator.cec.core.mailSimple;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("mailClientService")
public class MailClientService {
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Sending stays off while this is "0", the default; any other value turns it on.
     */
    @Value("${isSendMail:0}")
    public String isSendMail = "0";

    @Value("${mail.host:smtp.qiye.163.com}")
    public String mailHost = "smtp.qiye.163.com";

    @Value("${mail.port:25}")
    public String mailPort = "25";

    /**
     * Spring runs this on its async executor only when it is called through the bean proxy, so the
     * caller does not wait for the SMTP exchange.
     */
    @Async
    public void sendMail(String title,String content) {


        // When sending is off, the title and content are logged and no mail is built.
        if (isSendMail.equals("0")) {
            log.info("请求地面系统时候发生异常的数据:"+title+content);
            return;
        }
        MailSenderInfo mailInfo = new MailSenderInfo();
        mailInfo.setMailServerHost(mailHost);
        mailInfo.setMailServerPort(mailPort);
        mailInfo.setValidate(true);
        mailInfo.setUserName("sender@mail.example"); // 实际发送者
        mailInfo.setPassword("<MAIL_PASSWORD>");// 您的邮箱密码
        mailInfo.setFromAddress("sender@mail.example"); // 设置发送人邮箱地址
        mailInfo.setToAddress("recipient@mail.example"); // 设置接受者邮箱地址
        mailInfo.setSubject(title);
        mailInfo.setContent(content);
        // 这个类主要来发送邮件
        SimpleMailSender sms = new SimpleMailSender();
        sms.sendHtmlMail(mailInfo);// 发送html格式

    }

}
