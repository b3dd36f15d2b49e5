/*
 * Serializable record of one letter from the president's mailbox as the server sends it. Its
 * title, url and content strings are fixed at construction and can be read only through getters.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 校长信箱的一封信（服务器序列化传来）
 */
public class PresidentMailBox implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String url;
	private String content;

	public PresidentMailBox(String title, String url, String content) {
		this.title = title;
		this.url = url;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return content;
	}
}
