/*
 * Serializable bundle of one term's scores: an untyped List plus a summary string. Both are stored
 * as given, so the list is shared with the caller.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个学期的成绩（服务器序列化传来）
 */
public class SessionScore implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Raw List: its element type is not checked, so readers must cast each entry.
	 */
	private List list;
	private String summary;

	public SessionScore(List list, String summary) {
		this.list = list;
		this.summary = summary;
	}

	public List getList() {
		return list;
	}

	public String getSummary() {
		return summary;
	}
}
