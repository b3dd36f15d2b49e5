/*
 * Serializable timetable cell from the server: a name string and a content string, both fixed at
 * construction.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 课表的一格（服务器序列化传来）
 */
public class Syllabus implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String content;

	public Syllabus(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
