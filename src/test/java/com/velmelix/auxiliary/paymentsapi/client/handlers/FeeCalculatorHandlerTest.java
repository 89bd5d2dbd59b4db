/*
 * Tests FeeCalculatorHandler against the stub payments server that StubServer starts. The cases
 * are synchronous and asynchronous fee calculation, and a calculation whose setup is interleaved
 * with another one aimed at a closed port. They also cover two async calls on one shared FeeApi
 * client, and failures raised either before sending (a missing amount) or by the server (a refused
 * amount). Each calculator comes from calculator with its own whole invocation context.
 */
package com.velmelix.auxiliary.paymentsapi.client.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.auxiliary.paymentsapi.client.ApiClient;
import com.velmelix.auxiliary.paymentsapi.client.RecordingCallback;
import com.velmelix.auxiliary.paymentsapi.client.StubServer;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.api.FeeApi;
import com.velmelix.auxiliary.paymentsapi.client.models.FeeEvaluateResponseVO;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Fee;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.FeeCalculator;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;

import java.util.UUID;

import org.junit.Test;

public class FeeCalculatorHandlerTest {

	/**
	 * Builds a one-time checking-account calculation of amount sent to endpoint. Each call takes a
	 * new context from StubServer.context, so each carries its own idempotent key.
	 */
	private static FeeCalculator calculator(String amount, String endpoint) {
		FeeCalculator calculator = new FeeCalculator();
		calculator.setAmount(amount);
		calculator.setPaymentScheduleType(Payment.PaymentScheduleTypeEnum.ONE_TIME_PAYMENT);
		calculator.setAccountType(FeeCalculator.AccountTypeEnum.CHECKING);
		calculator.setApiEndPoint(endpoint);
		calculator.setInvocationContext(StubServer.context());
		return calculator;
	}

	@Test
	public void oneTimeFeeIsOnePercentOfTheAmount() throws Exception {
		FeeCalculator answer = new FeeCalculatorHandler().process(calculator("250.00", StubServer.endpoint()));
		assertEquals(200, answer.getStatusCode());
		// 250.00 × 1% = 2.50.
		assertEquals("2.50", answer.getFee().getFeeAmount());
		assertEquals(Fee.FeeTypeEnum.ADD_TO_PRINCIPAL, answer.getFee().getFeeType());
		assertEquals("web", answer.getInvocationContext().getChannel());
		assertEquals("client-key", answer.getInvocationContext().getClientKey());
		// On success the context reports the HTTP status as the string "200".
		assertEquals("200", answer.getInvocationContext().getResponseCodes());
	}

	@Test
	public void processAsyncDeliversTheFeeAfterUploadAndDownloadProgress() throws Exception {
		RecordingCallback<FeeCalculator> callback = new RecordingCallback<FeeCalculator>();
		new FeeCalculatorHandler().processAsync(calculator("10.05", StubServer.endpoint()), callback);
		callback.await();
		assertNull(callback.failure);
		// 10.05 × 1% = 0.1005, which comes back as 0.10.
		assertEquals("0.10", callback.result.getFee().getFeeAmount());
		assertEquals(200, callback.result.getStatusCode());
		// Both done flags set and positive byte counts show the upload and download progress
		// listeners were driven to the end.
		assertTrue(callback.uploadDone);
		assertTrue(callback.bytesWritten > 0);
		assertTrue(callback.downloadDone);
		assertTrue(callback.bytesRead > 0);
	}

	@Test
	public void feeKeepsItsOwnEndpointWhileAnotherCalculationIsSetUp() throws Exception {
		FeeCalculator fee = calculator("250.00", StubServer.endpoint());
		// The other calculation runs when the handler first reads this context's channel, part-way
		// through setting up its own request. It targets port 9, where nothing listens, and its
		// failure is swallowed; 2.50 proves this calculation still went to the stub endpoint.
		fee.setInvocationContext(StubServer.contextWithCallBetween(
				() -> new FeeCalculatorHandler().process(calculator("1.00", "http://127.0.0.1:9"))));
		assertEquals("2.50", new FeeCalculatorHandler().process(fee).getFee().getFeeAmount());
	}

	/**
	 * Calls the FeeApi directly for 100.00 as a one-time payment, leaves the optional arguments
	 * null, and waits for the callback.
	 */
	private static RecordingCallback<FeeEvaluateResponseVO> calculateAsync(FeeApi api) throws Exception {
		RecordingCallback<FeeEvaluateResponseVO> callback = new RecordingCallback<FeeEvaluateResponseVO>();
		api.feeCalculatorAsync("web", "client-key", "payments", "2026-12-01 10:00:00", UUID.randomUUID().toString(),
				"agent-7", "agent", "100.00", "one_time_payment", null, null, null, null, null, null, null, null, callback);
		return callback.await();
	}

	@Test
	public void earlierCallbackHearsNothingOfALaterCallOnTheSameClient() throws Exception {
		FeeApi api = new FeeApi(new ApiClient().setBasePath(StubServer.endpoint()).setSecret("s3cr3t"));
		RecordingCallback<FeeEvaluateResponseVO> first = calculateAsync(api);
		assertTrue(first.downloadDone);
		// Clearing the flag lets the last assertion detect any download progress from the second
		// call reaching the first callback.
		first.downloadDone = false;
		// 100.00 × 1% = 1.00.
		assertEquals("1.00", calculateAsync(api).result.getFee().getFeeAmount());
		assertFalse(first.downloadDone);
	}

	@Test
	public void calculatorWithoutAnAmountFailsBeforeAnyRequest() throws Exception {
		try {
			new FeeCalculatorHandler().process(calculator(null, "http://127.0.0.1:9"));
			fail("a calculator without an amount was sent");
		} catch (VelmelixApiException e) {
			// Code 0 means no HTTP status: the missing amount is caught before a request is sent,
			// and the message names the field.
			assertEquals(0, e.getCode());
			assertTrue(e.getMessage(), e.getMessage().contains("'amount'"));
		}
	}

	@Test
	public void amountThatTheServerRefusesEndsInItsError() throws Exception {
		try {
			new FeeCalculatorHandler().process(calculator("-3", StubServer.endpoint()));
			fail("a negative amount was accepted");
		} catch (VelmelixApiException e) {
			// The stub refuses a negative amount with 400, and the handler passes on its error
			// body, whose first error code is invalid_amount.
			assertEquals(400, e.getCode());
			assertEquals("invalid_amount", e.getErrorResponse().getErrors().get(0).getCode());
		}
	}
}
