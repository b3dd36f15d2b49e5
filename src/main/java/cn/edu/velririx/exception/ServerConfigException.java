/*
 * Checked exception that carries only a message and no cause.
 */
package cn.edu.velririx.exception;

/**
 * 服务器配置异常：服务器传来的内容不合要求
 */
public class ServerConfigException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServerConfigException(String message) {
		super(message);
	}
}
