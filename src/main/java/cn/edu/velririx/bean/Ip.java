/*
 * Serializable record of one blacklisted IP with its start and end times. All three are strings
 * kept exactly as the server sent them, and no time parsing happens here.
 */
package cn.edu.velririx.bean;

import java.io.Serializable;

/**
 * 黑名单中的一个IP（服务器序列化传来）
 */
public class Ip implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ip;
	private String startTime;
	private String endTime;

	public Ip(String ip, String startTime, String endTime) {
		this.ip = ip;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getIp() {
		return ip;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}
}
