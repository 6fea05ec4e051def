/*
 * Uncaught-exception handler that prints the crashing throwable's stack trace to a string and
 * mails it through GMailSender, with the app name and version as the subject. It then passes the
 * crash on to the handler that was the default when it was constructed.
 */
package ru.valvonex.client.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class EmailExceptionHandler implements Thread.UncaughtExceptionHandler {

	private String mVersionApp;
	private String mNameApp;

	private Thread.UncaughtExceptionHandler oldHandler;

	/**
	 * Construct this before installing it as the default handler, because the constructor saves
	 * whatever default is current at that moment.
	 */
	public EmailExceptionHandler(String nameApp, String version) {
		oldHandler = Thread.getDefaultUncaughtExceptionHandler();
		mNameApp = nameApp;
		mVersionApp = version;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		Writer stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		exception.printStackTrace(printWriter);
		String StackTrace = stringWriter.toString();

		try {
			GMailSender.getInst().sendMail("crash-reports@mail.example", 
					"<PASSWORD>", 
					mNameApp + " (" + mVersionApp + ")",
					StackTrace,
					"crash-reports@mail.example",
					"team@reports.example");

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error send log", e);
		} finally {
			if (oldHandler != null) {
				oldHandler.uncaughtException(thread, exception);
			}
		}
	}
}
