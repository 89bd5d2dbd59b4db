package com.velmelix.auxiliary.paymentsapi.client;

import com.velmelix.auxiliary.paymentsapi.client.wrappers.Customer;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.InvocationContext;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Starts stubs/payments_server.py once on a free port for all the tests of a run, and stops it
 * when the JVM ends. Gives the invocation context and the payments that the tests call it with.
 */
public final class StubServer {

	private static String endpoint;

	public static synchronized String endpoint() throws IOException {
		if (endpoint == null) {
			final Process process = new ProcessBuilder("python3", "stubs/payments_server.py", "0")
					.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
			if (line == null || !line.startsWith("listening on ")) {
				throw new IOException("the payments stub did not start: " + line);
			}
			endpoint = line.substring("listening on ".length());
		}
		return endpoint;
	}

	/**
	 * A whole context, with a new idempotent key. Payment's calls take only the secret, key and
	 * product from it; the other wrappers take it as it is.
	 */
	public static InvocationContext context() {
		return whole(new InvocationContext());
	}

	/**
	 * A whole context that, when a handler first reads its channel, runs otherCall and ignores its
	 * failure, as another thread could while the handler sets up its request.
	 */
	public static InvocationContext contextWithCallBetween(final Callable<?> otherCall) {
		return whole(new InvocationContext() {
			private boolean called;

			@Override
			public String getChannel() {
				if (!called) {
					called = true;
					try {
						otherCall.call();
					} catch (Exception ignored) {
					}
				}
				return super.getChannel();
			}
		});
	}

	private static InvocationContext whole(InvocationContext context) {
		context.setClientKey("client-key");
		context.setSecret("s3cr3t");
		context.setChannel("web");
		context.setProduct(InvocationContext.ProductEnum.PAYMENTS);
		context.setRequestor("agent-7");
		context.setRequestorType(InvocationContext.RequestorTypeEnum.AGENT);
		context.setIdempotentRequestKey(UUID.randomUUID().toString());
		return context;
	}

	/**
	 * A payment of amount for the customer, ready to create.
	 */
	public static Payment payment(String customerId, String amount, Payment.PaymentMethodEnum method) {
		Customer customer = new Customer();
		customer.setId(customerId);
		return new Payment().forClient("client-key").videChannel("web")
				.createdBy("agent-7", InvocationContext.RequestorTypeEnum.AGENT)
				.withDetails(Payment.PaymentAmountTypeEnum.OTHER, amount, "2026-12-01", method)
				.withCustomer(customer);
	}
}
