package com.velmelix.auxiliary.paymentsapi.client;

/**
 * Holds the one ApiClient that the handlers set up and the API classes use by default.
 */
public class Configuration {

	private static final ApiClient defaultApiClient = new ApiClient();

	public static ApiClient getDefaultApiClient() {
		return defaultApiClient;
	}
}
