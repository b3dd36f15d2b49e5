/*
 * Sends user feedback in the background: it joins the given mail address and the suggestion
 * field's text into one message, passes it to FeedbackSender, and reports the result to the
 * suggestion screen's handler.
 */
package cn.edu.velririx.ui;

import cn.edu.velririx.feedback.FeedbackSender;

/**
 * 提交用户反馈的后台线程
 */
class MailFeedbackThread extends Thread {
	final SuggestSubmitClickListener	ssclickListener;
	private final String				mail;

	MailFeedbackThread(SuggestSubmitClickListener ssclickListener, String mail) {
		this.ssclickListener = ssclickListener;
		this.mail = mail;
	}

	/**
	 * Sends off the UI thread. suggestHandler gets message 1 on success and 0 on failure.
	 */
	@Override
	public void run() {
		// For mail "a@b" and text "hi", the content is "userMail:a@b\nuserSuggest:hi".
		String content = "userMail:" + mail + "\nuserSuggest:"
				+ ssclickListener.suggestUi.suggestContentEdit.getText().toString();
		FeedbackSender mailSender = new FeedbackSender();
		if (mailSender.send(content)) {
			ssclickListener.suggestUi.suggestHandler.sendEmptyMessage(1);
		}
		else {
			ssclickListener.suggestUi.suggestHandler.sendEmptyMessage(0);
		}
	}

}
