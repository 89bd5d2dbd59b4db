/*
 * Tests the Payment wrapper's create, get and delete calls and their async forms against the stub
 * server, plus its JSON round trip. Payments to create come from StubServer.payment, and existing
 * wraps a known id for get and delete. The checks cover the fields the server fills in, and how a
 * 404 reaches the caller as a VelmelixApiException carrying the error body, context and a Base64
 * debug summary. They also check validation before any request, and that the record, get and
 * delete handlers keep their own endpoint while another call is set up.
 */
package com.velmelix.auxiliary.paymentsapi.client.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.auxiliary.paymentsapi.client.RecordingCallback;
import com.velmelix.auxiliary.paymentsapi.client.StubServer;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.handlers.DeleteRecordPaymentHandler;
import com.velmelix.auxiliary.paymentsapi.client.handlers.GetRecordPaymentHandler;
import com.velmelix.auxiliary.paymentsapi.client.handlers.RecordPaymentHandler;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.junit.Test;

public class PaymentTest {

	/**
	 * Sets only the id, client key, channel and retrieving requestor, which is enough for the get
	 * and delete calls below.
	 */
	private static Payment existing(String id) {
		return new Payment(id).forClient("client-key").videChannel("web")
				.retrievedBy("agent-7", InvocationContext.RequestorTypeEnum.AGENT);
	}

	@Test
	public void createdPaymentIsGivenBackWithTheServersFields() throws Exception {
		String endpoint = StubServer.endpoint();
		Payment created = StubServer.payment("cust-1", "100.00", Payment.PaymentMethodEnum.CASH)
				.create(StubServer.context(), endpoint);
		// Creating answers 201, and the server assigns the id.
		assertEquals(201, created.getStatusCode());
		assertNotNull(created.getId());

		// A fresh Payment holding only the id is fetched, so every field asserted below comes from
		// the server rather than the local object.
		Payment fetched = existing(created.getId()).get(StubServer.context(), endpoint);
		assertEquals(200, fetched.getStatusCode());
		assertEquals(created.getId(), fetched.getId());
		assertEquals("100.00", fetched.getAmount());
		assertEquals(Payment.PaymentMethodEnum.CASH, fetched.getPaymentMethod());
		assertEquals(Payment.PaymentAmountTypeEnum.OTHER, fetched.getPaymentAmountType());
		assertEquals("cust-1", fetched.getCustomer().getId());
		// New payments start as PROCESSING.
		assertEquals(Payment.StatusEnum.PROCESSING, fetched.getStatus());
		assertEquals(created.getConfirmationNumber(), fetched.getConfirmationNumber());
		assertNotNull(fetched.getConfirmationNumber());
		assertEquals("web", fetched.getInvocationContext().getChannel());
		assertEquals(InvocationContext.RequestorTypeEnum.AGENT, fetched.getInvocationContext().getRequestorType());
		assertNotNull(fetched.getInvocationContext().getRequestUuid());
		// On success responseCodes holds the HTTP status as a string.
		assertEquals("200", fetched.getInvocationContext().getResponseCodes());
	}

	@Test
	public void deletedPaymentIsNotFoundAndTheErrorReachesTheCaller() throws Exception {
		String endpoint = StubServer.endpoint();
		Payment created = StubServer.payment("cust-2", "5.00", Payment.PaymentMethodEnum.CASH).create(StubServer.context(), endpoint);
		// A successful delete answers 204.
		assertEquals(204, existing(created.getId()).delete(StubServer.context(), endpoint).getStatusCode());
		try {
			existing(created.getId()).get(StubServer.context(), endpoint);
			fail("a deleted payment was found");
		} catch (VelmelixApiException e) {
			assertEquals(404, e.getCode());
			assertEquals("not_found", e.getErrorResponse().getErrors().get(0).getCode());
			// On failure responseCodes carries the server's error code instead of the status,
			// while the context still carries the channel and request UUID.
			assertEquals("not_found", e.getInvocationContext().getResponseCodes());
			assertEquals("web", e.getInvocationContext().getChannel());
			assertNotNull(e.getInvocationContext().getRequestUuid());
			// The debug summary is Base64 text; decoded, it holds the message, the status code and
			// the raw JSON error body.
			String summary = new String(Base64.getDecoder().decode(e.getDebugSummary()), StandardCharsets.UTF_8);
			assertTrue(summary, summary.contains("MESSAGE: " + e.getMessage()));
			assertTrue(summary, summary.contains("CODE: 404"));
			assertTrue(summary, summary.contains("\"code\":\"not_found\""));
		}
	}

	@Test
	public void handlersKeepTheirOwnEndpointWhileAnotherCallIsSetUp() throws Exception {
		// other points at port 9, so every call made with it fails, and contextWithCallBetween
		// swallows that failure.
		Payment other = existing("elsewhere");
		other.setApiEndPoint("http://127.0.0.1:9");
		other.setInvocationContext(StubServer.context());

		Payment payment = StubServer.payment("cust-5", "5.00", Payment.PaymentMethodEnum.CASH);
		payment.setApiEndPoint(StubServer.endpoint());
		// The call on other runs while this handler is setting up its request, at its first
		// channel read. The 201 here, and the 200 and 204 below, show that this payment's own
		// endpoint was still used.
		payment.setInvocationContext(StubServer.contextWithCallBetween(() -> new RecordPaymentHandler().process(other)));
		Payment created = new RecordPaymentHandler().process(payment);
		assertEquals(201, created.getStatusCode());

		Payment recorded = existing(created.getId());
		// The handlers read the endpoint and context from the payment itself, so both are set
		// before each handler call.
		recorded.setApiEndPoint(StubServer.endpoint());
		recorded.setInvocationContext(StubServer.contextWithCallBetween(() -> new GetRecordPaymentHandler().process(other)));
		assertEquals(200, new GetRecordPaymentHandler().process(recorded).getStatusCode());
		recorded.setInvocationContext(StubServer.contextWithCallBetween(() -> new DeleteRecordPaymentHandler().process(other)));
		assertEquals(204, new DeleteRecordPaymentHandler().process(recorded).getStatusCode());
	}

	@Test
	public void createAsyncDeliversTheCreatedPayment() throws Exception {
		RecordingCallback<Payment> callback = new RecordingCallback<Payment>();
		StubServer.payment("cust-3", "7.25", Payment.PaymentMethodEnum.SCANNED_CHECK)
				.createAsync(StubServer.context(), StubServer.endpoint(), callback);
		callback.await();
		assertNull(callback.failure);
		assertEquals(201, callback.result.getStatusCode());
		assertNotNull(callback.result.getId());
		assertEquals(Payment.StatusEnum.PROCESSING, callback.result.getStatus());
		// Async success fills the context's responseCodes with "201", as synchronous calls do.
		assertEquals("201", callback.result.getInvocationContext().getResponseCodes());
	}

	@Test
	public void getAsyncOfAnUnknownIdReachesOnFailure() throws Exception {
		RecordingCallback<Payment> callback = new RecordingCallback<Payment>();
		// No payment has this random id, so the stub answers 404 and the callback's onFailure
		// runs.
		existing(UUID.randomUUID().toString()).getAsync(StubServer.context(), StubServer.endpoint(), callback);
		callback.await();
		assertNull(callback.result);
		assertEquals(404, callback.statusCode);
		assertEquals(404, callback.failure.getCode());
		assertTrue(callback.failure.getResponseBody().contains("not_found"));
		// The stub also reports the error code in a response_codes header, and the exception
		// carries the same headers the callback received.
		assertEquals("not_found", callback.headers.get("response_codes").get(0));
		assertEquals(callback.headers, callback.failure.getResponseHeaders());
	}

	@Test
	public void paymentWithoutAChannelFailsBeforeAnyRequest() throws Exception {
		Payment payment = StubServer.payment("cust-4", "1.00", Payment.PaymentMethodEnum.CASH).videChannel(null);
		try {
			// Nothing listens on port 9; a request sent there would fail with a connection error.
			payment.create(StubServer.context(), "http://127.0.0.1:9");
			fail("a payment without a channel was sent");
		} catch (VelmelixApiException e) {
			// Code 0 with a message naming 'channel' shows the cleared channel was rejected before
			// any request.
			assertEquals(0, e.getCode());
			assertTrue(e.getMessage(), e.getMessage().contains("'channel'"));
		}
	}

	@Test
	public void jsonKeepsTheEnumsWireValues() throws Exception {
		Payment payment = StubServer.payment("cust-5", "3.00", Payment.PaymentMethodEnum.SWIPED_CARD);
		payment.setStatus(Payment.StatusEnum.PROCESSING);
		// Enums are written as their lowercase wire values, and fromJson maps them back to the
		// constants.
		String json = payment.toJson();
		assertTrue(json, json.contains("\"payment_method\":\"swiped_card\""));
		assertTrue(json, json.contains("\"status\":\"processing\""));

		Payment read = Payment.fromJson(json);
		assertEquals(Payment.PaymentMethodEnum.SWIPED_CARD, read.getPaymentMethod());
		assertEquals(Payment.StatusEnum.PROCESSING, read.getStatus());
		assertEquals("cust-5", read.getCustomer().getId());
		try {
			// Truncated JSON ends in a VelmelixApiException that keeps the parse error as its
			// cause.
			Payment.fromJson("{\"amount\": ");
			fail("malformed JSON was read");
		} catch (VelmelixApiException e) {
			assertNotNull(e.getCause());
		}
	}
}
