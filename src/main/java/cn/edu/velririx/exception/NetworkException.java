/*
 * Checked exception. HttpPoster throws the no-argument form, so the message is null there.
 */
package cn.edu.velririx.exception;

/**
 * 网络异常：服务器没有回应或回应无法读取
 */
public class NetworkException extends Exception {
	private static final long serialVersionUID = 1L;

	public NetworkException() {
		super();
	}

	public NetworkException(String message) {
		super(message);
	}
}
