/*
 * Serializable holder for the user's own information from the server: a url and the strings info1
 * and info2, all set only in the constructor.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 我的信息（服务器序列化传来）
 */
public class Info implements Serializable {
	private static final long serialVersionUID = 1L;
	private String url;
	private String info1;
	private String info2;

	public Info(String url, String info1, String info2) {
		this.url = url;
		this.info1 = info1;
		this.info2 = info2;
	}

	public String getUrl() {
		return url;
	}

	public String getInfo1() {
		return info1;
	}

	public String getInfo2() {
		return info2;
	}
}
