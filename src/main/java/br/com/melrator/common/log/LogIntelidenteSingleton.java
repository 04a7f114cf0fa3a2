/*
 * Sends exceptions to a log4j logger at error level, with either a given message or the
 * exception's own message, through one instance made lazily.
 */
package br.com.melrator.common.log;

import org.apache.log4j.Logger;

public class LogIntelidenteSingleton {

	private static LogIntelidenteSingleton INSTANCE;

	private Logger log = Logger.getLogger(LogIntelidenteSingleton.class);

	public static LogIntelidenteSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new LogIntelidenteSingleton();
		}
		return INSTANCE;
	}

	/**
	 * The exception's message, which can be null, becomes the log text.
	 */
	public void makeLog(Exception e) {
		log.error(e.getMessage(), e);
	}

	public void makeLog(String mensagem, Exception e) {
		log.error(mensagem, e);
	}
}
