// Replacement of the mail server that FeedbackSender mails the feedback to (the real one can't be had): a small
// local SMTP server (EHLO, MAIL FROM, RCPT TO, DATA, QUIT: what JavaMail sends without mail.smtp.auth)
// keeping the received mails in memory for the tests. Tests set velririx.smtp to "127.0.0.1:" + getPort().
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class SmtpServer implements Runnable {

	/** One received mail: the raw message (headers and body, dots unstuffed). */
	public static class Mail {
		public final String data;

		Mail(String data) {
			this.data = data;
		}
	}

	private final ServerSocket socket;
	private final List<Mail> received = new ArrayList<Mail>();

	private SmtpServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public static SmtpServer start(int port) throws IOException {
		SmtpServer s = new SmtpServer(port);
		Thread t = new Thread(s, "smtp");
		t.setDaemon(true);
		t.start();
		return s;
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void stop() {
		try {
			socket.close();
		} catch (IOException e) {
			// closed already
		}
	}

	public List<Mail> getMessages() {
		synchronized (received) {
			return new ArrayList<Mail>(received);
		}
	}

	public void run() {
		while (!socket.isClosed()) {
			try {
				final Socket client = socket.accept();
				Thread t = new Thread(new Runnable() {
					public void run() {
						session(client);
					}
				}, "smtp-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void session(Socket client) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
			OutputStream out = client.getOutputStream();
			reply(out, "220 localhost SMTP ready");
			String from = null;
			List<String> to = new ArrayList<String>();
			for (String line; (line = in.readLine()) != null;) {
				String cmd = line.toUpperCase();
				if (cmd.startsWith("EHLO")) {
					reply(out, "250-localhost\r\n250-8BITMIME\r\n250 OK");
				} else if (cmd.startsWith("MAIL FROM:")) {
					from = address(line);
					to = new ArrayList<String>();
					reply(out, "250 OK");
				} else if (cmd.startsWith("RCPT TO:")) {
					if (from == null) {
						reply(out, "503 MAIL first");
					} else {
						to.add(address(line));
						reply(out, "250 OK");
					}
				} else if (cmd.equals("DATA")) {
					if (to.isEmpty()) {
						reply(out, "503 RCPT first");
						continue;
					}
					reply(out, "354 End data with <CR><LF>.<CR><LF>");
					StringBuilder data = new StringBuilder();
					for (String l; (l = in.readLine()) != null && !l.equals(".");) {
						data.append(l.startsWith(".") ? l.substring(1) : l).append("\r\n");
					}
					synchronized (received) {
						received.add(new Mail(data.toString()));
					}
					from = null;
					to = new ArrayList<String>();
					reply(out, "250 OK queued");
				} else if (cmd.equals("QUIT")) {
					reply(out, "221 Bye");
					break;
				} else {
					// HELO, RSET and NOOP, which a standard SMTP server accepts, get 502 here.
					reply(out, "502 Command not implemented");
				}
			}
			client.close();
		} catch (IOException e) {
			// the client went away
		}
	}

	private static String address(String line) {
		String a = line.substring(line.indexOf(':') + 1).trim();
		int lt = a.indexOf('<');
		return lt >= 0 && a.indexOf('>') > lt ? a.substring(lt + 1, a.indexOf('>')) : a.split(" ")[0];
	}

	private static void reply(OutputStream out, String text) throws IOException {
		out.write((text + "\r\n").getBytes("UTF-8"));
		out.flush();
	}
}
