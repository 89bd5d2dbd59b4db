package com.velmelix.auxiliary.paymentsapi.client;

/**
 * Holds the ApiClient that the API classes use when they are given none.
 */
public class Configuration {

	private static final ApiClient defaultApiClient = new ApiClient();

	public static ApiClient getDefaultApiClient() {
		return defaultApiClient;
	}
}
