package com.velmelix.auxiliary.paymentsapi.client;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * IAppLogger backed by java.util.logging. Trace and debug map to FINEST and FINE, so they are
 * off under the default configuration.
 */
public class AppLogger implements IAppLogger {

	private static final long serialVersionUID = 1L;
	// Logger is not serializable; init sets it for the class that logs.
	private transient Logger logger;

	@Override
	public void init(@SuppressWarnings("rawtypes") Class clazz) {
		logger = Logger.getLogger(clazz.getName());
	}

	@Override
	public void trace(String msg) {
		logger.finest(msg);
	}

	@Override
	public void debug(String msg) {
		logger.fine(msg);
	}

	@Override
	public void error(String msg) {
		logger.severe(msg);
	}

	@Override
	public void error(String msg, Throwable t) {
		logger.log(Level.SEVERE, msg, t);
	}

	@Override
	public void info(String msg) {
		logger.info(msg);
	}

	@Override
	public void warn(String msg) {
		logger.warning(msg);
	}

	@Override
	public boolean isDebugEnabled() {
		return logger.isLoggable(Level.FINE);
	}

	@Override
	public boolean isTraceEnabled() {
		return logger.isLoggable(Level.FINEST);
	}

	@Override
	public boolean isInfoEnabled() {
		return logger.isLoggable(Level.INFO);
	}
}
