/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package cn.edu.velririx.exception;

/**
 * 连接异常：无线网络没有连上
 */
public class ConnectionException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}
}
