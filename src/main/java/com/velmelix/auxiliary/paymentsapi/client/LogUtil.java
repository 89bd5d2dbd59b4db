package com.velmelix.auxiliary.paymentsapi.client;

/**
 * Hands out loggers that are already set up for the calling class.
 */
public class LogUtil {

	public static AppLogger getLogger(@SuppressWarnings("rawtypes") Class clazz) {
		AppLogger logger = new AppLogger();
		logger.init(clazz);
		return logger;
	}
}
