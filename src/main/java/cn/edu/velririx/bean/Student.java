/*
 * Serializable record of one alumnus from the server, holding grade, id, name, major and
 * department as strings.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 校友（服务器序列化传来）
 */
public class Student implements Serializable {
	private static final long serialVersionUID = 1L;
	private String grade;
	private String id;
	private String name;
	private String major;
	private String department;

	/**
	 * The argument order is grade, id, name, major, department. Because all are String, swapping
	 * any two still compiles.
	 */
	public Student(String grade, String id, String name, String major, String department) {
		this.grade = grade;
		this.id = id;
		this.name = name;
		this.major = major;
		this.department = department;
	}

	public String getGrade() {
		return grade;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMajor() {
		return major;
	}

	public String getDepartment() {
		return department;
	}
}
