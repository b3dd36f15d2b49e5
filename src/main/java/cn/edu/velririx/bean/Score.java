/*
 * Serializable record of one course's result from the server. Name, type, credit, score and gpa
 * are all strings, so callers must parse credit, score or gpa before doing arithmetic; nothing is
 * validated here.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 一门课的成绩（服务器序列化传来）
 */
public class Score implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String type;
	private String credit;
	private String score;
	private String gpa;

	public Score(String name, String type, String credit, String score, String gpa) {
		this.name = name;
		this.type = type;
		this.credit = credit;
		this.score = score;
		this.gpa = gpa;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getCredit() {
		return credit;
	}

	public String getScore() {
		return score;
	}

	public String getGpa() {
		return gpa;
	}
}
