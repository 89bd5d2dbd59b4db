/*
 * Logging abstraction with init bound to a class, level-specific message methods and level checks;
 * every implementation is Serializable.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import java.io.Serializable;

public interface IAppLogger extends Serializable {

	void init(@SuppressWarnings("rawtypes") Class clazz);

	void trace(String msg);

	void debug(String msg);

	void error(String msg);

	void error(String msg, Throwable t);

	void info(String msg);

	void warn(String msg);

	boolean isDebugEnabled();

	boolean isTraceEnabled();

	boolean isInfoEnabled();
}
