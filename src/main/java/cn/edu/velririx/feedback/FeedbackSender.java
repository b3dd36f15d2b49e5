/*
 * Sends feedback text as one UTF-8 mail through JavaMail, reading the SMTP host and port from a
 * system property on each call. A missing or empty property, a MessagingException or any runtime
 * failure all become false, so callers learn only whether the send succeeded.
 */
package cn.edu.velririx.feedback;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 用户反馈发送：经SMTP把反馈内容发到反馈信箱（JavaMail for Android）。
 * SMTP服务器由系统属性 velririx.smtp（"主机:端口"）给出，未设定时不发送。
 */
public class FeedbackSender {
	/** 发件地址 */
	private static final String FROM = "feedback@localhost";
	/** 收件地址（反馈信箱） */
	private static final String TO = "suggest@localhost";
	private static final String SUBJECT = "用户反馈";

	/**
	 * 发送反馈
	 * @return 是否发送成功
	 */
	public boolean send(String content) {
		String server = System.getProperty("velririx.smtp");
		if (server == null || server.length() == 0) {
			return false;
		}
		// lastIndexOf splits host:port, so "h:2525" gives host h and port 2525. With no colon, the
		// whole value is the host and port 25 is used.
		int colon = server.lastIndexOf(':');
		Properties props = new Properties();
		props.put("mail.smtp.host", colon < 0 ? server : server.substring(0, colon));
		props.put("mail.smtp.port", colon < 0 ? "25" : server.substring(colon + 1));
		// Ten-second connect and read timeouts keep a silent server from blocking the caller
		// without limit.
		props.put("mail.smtp.connectiontimeout", "10000");
		props.put("mail.smtp.timeout", "10000");
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(props));
			message.setFrom(new InternetAddress(FROM));
			message.setRecipient(Message.RecipientType.TO, new InternetAddress(TO));
			message.setSubject(SUBJECT, "UTF-8");
			message.setText(content, "UTF-8");
			message.setSentDate(new Date());
			// Blocking network call, so send must run off the UI thread on Android.
			Transport.send(message);
			return true;
		} catch (MessagingException e) {
			return false;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
