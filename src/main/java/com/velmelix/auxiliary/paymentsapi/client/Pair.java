package com.velmelix.auxiliary.paymentsapi.client;

/**
 * One query parameter. A parameter that repeats is one Pair per value.
 */
public class Pair {

	private final String name;
	private final String value;

	public Pair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
