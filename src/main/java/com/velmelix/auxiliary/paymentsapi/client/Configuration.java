package com.velmelix.auxiliary.paymentsapi.client;

/**
 * Holds the ApiClient that FeeApi uses when it is given none.
 */
public class Configuration {

	private static final ApiClient defaultApiClient = new ApiClient();

	public static ApiClient getDefaultApiClient() {
		return defaultApiClient;
	}
}
