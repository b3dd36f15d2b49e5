/*
 * Serializable holder for one book record as the server sends it. Every field is a String set once
 * in the constructor and read through getters; with no setters, an instance does not change after
 * it is built.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 图书（服务器序列化传来）
 */
public class Book implements Serializable {
	/**
	 * Fixed serialVersionUID: objects serialized by the server must carry the same value, or
	 * deserialization fails.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String author;
	private String press;
	private String year;
	private String getBookNumber;
	private String lib;
	private String borrowStatus;
	private String imageUrl;

	public Book(String name, String author, String press, String year, String getBookNumber, String lib, String borrowStatus, String imageUrl) {
		this.name = name;
		this.author = author;
		this.press = press;
		this.year = year;
		this.getBookNumber = getBookNumber;
		this.lib = lib;
		this.borrowStatus = borrowStatus;
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getAuthor() {
		return author;
	}

	public String getPress() {
		return press;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Getter for the field getBookNumber, which is why the name has get twice.
	 */
	public String getGetBookNumber() {
		return getBookNumber;
	}

	public String getLib() {
		return lib;
	}

	public String getBorrowStatus() {
		return borrowStatus;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
