/*
 * Serializable private message from the server, made of who, whoName, content and time. All four
 * are strings fixed at construction and exposed only through getters.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 私信（服务器序列化传来）
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	private String who;
	private String whoName;
	private String content;
	private String time;

	public Message(String who, String whoName, String content, String time) {
		this.who = who;
		this.whoName = whoName;
		this.content = content;
		this.time = time;
	}

	public String getWho() {
		return who;
	}

	public String getWhoName() {
		return whoName;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
