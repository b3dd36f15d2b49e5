/*
 * Serializable wrapper for one news item that the server delivers as a single HTML string.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 新闻（服务器序列化传来）
 */
public class News implements Serializable {
	private static final long serialVersionUID = 1L;
	private String html;

	public News(String html) {
		this.html = html;
	}

	public String getHtml() {
		return html;
	}
}
