/*
 * Tests RetrieveRecordPaymentsHandler by first creating payments on the stub server with record
 * and then querying them with Payments built by search. Each test uses a fresh random customer id,
 * so payments that other tests leave on the shared stub server stay out of its results. The cases
 * cover paging, filters with several values, asynchronous delivery and a search rejected locally
 * for lacking a customer.
 */
package com.velmelix.auxiliary.paymentsapi.client.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.auxiliary.paymentsapi.client.RecordingCallback;
import com.velmelix.auxiliary.paymentsapi.client.StubServer;
import com.velmelix.auxiliary.paymentsapi.client.VelmelixApiException;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payment;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.Payments;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

public class RetrieveRecordPaymentsHandlerTest {

	/**
	 * Creates the payment on the stub server and returns what the server gave back, including the
	 * id it assigned.
	 */
	private static Payment record(String customerId, String amount, Payment.PaymentMethodEnum method) throws Exception {
		return StubServer.payment(customerId, amount, method).create(StubServer.context(), StubServer.endpoint());
	}

	private static Payments search(String customerId) throws Exception {
		Payments payments = new Payments();
		payments.setIdCustomer(customerId);
		payments.setApiEndPoint(StubServer.endpoint());
		payments.setInvocationContext(StubServer.context());
		return payments;
	}

	@Test
	public void searchPagesThroughOneCustomersPayments() throws Exception {
		String customer = UUID.randomUUID().toString();
		record(customer, "1.00", Payment.PaymentMethodEnum.CASH);
		record(customer, "2.00", Payment.PaymentMethodEnum.CASH);
		Payment third = record(customer, "3.00", Payment.PaymentMethodEnum.SWIPED_CARD);
		// A payment for a different customer, which the search must leave out.
		record(UUID.randomUUID().toString(), "4.00", Payment.PaymentMethodEnum.CASH);

		Payments query = search(customer);
		query.setPageSize("2");
		Payments page = new RetrieveRecordPaymentsHandler().process(query);
		// With three matching payments and a page size of 2, the first page holds two, the total
		// is 3, more results remain, and toIndex is 2. The next page's URL starts from index 3, so
		// indices count from 1.
		assertEquals(200, page.getStatusCode());
		assertEquals(2, page.getList().size());
		// Results come back in creation order, so the 1.00 payment is first.
		assertEquals("1.00", page.getList().get(0).getAmount());
		assertEquals("3", page.getTotalResultsCount());
		assertEquals("true", page.getHasMoreResults());
		assertEquals("2", page.getToIndex());
		assertTrue(page.getUrl(), page.getUrl().contains("from_index=3"));

		// Starting from index 3 leaves only the third payment, so this page reports no more
		// results and has no next URL.
		query.setFromIndex("3");
		Payments next = new RetrieveRecordPaymentsHandler().process(query);
		assertEquals(1, next.getList().size());
		assertEquals(third.getId(), next.getList().get(0).getId());
		assertEquals("false", next.getHasMoreResults());
		assertNull(next.getUrl());
	}

	@Test
	public void repeatedFiltersNarrowTheList() throws Exception {
		String customer = UUID.randomUUID().toString();
		record(customer, "1.00", Payment.PaymentMethodEnum.CASH);
		Payment swiped = record(customer, "2.00", Payment.PaymentMethodEnum.SWIPED_CARD);
		Payment scanned = record(customer, "3.00", Payment.PaymentMethodEnum.SCANNED_CHECK);

		Payments query = search(customer);
		// Several values in one filter match any of them: the swiped and scanned payments pass and
		// the cash one doesn't, while PROCESSING, the status new payments start in, keeps both.
		query.setPaymentMethod(Arrays.asList(Payment.PaymentMethodEnum.SWIPED_CARD, Payment.PaymentMethodEnum.SCANNED_CHECK));
		query.setStatus(Arrays.asList(Payment.StatusEnum.PROCESSING));
		Payments found = new RetrieveRecordPaymentsHandler().process(query);
		assertEquals(2, found.getList().size());
		assertEquals(swiped.getId(), found.getList().get(0).getId());
		assertEquals(scanned.getId(), found.getList().get(1).getId());

		// None of these payments is refunded, so the count drops to "0".
		query.setStatus(Arrays.asList(Payment.StatusEnum.REFUNDED));
		assertEquals("0", new RetrieveRecordPaymentsHandler().process(query).getTotalResultsCount());
	}

	@Test
	public void processAsyncDeliversThePayments() throws Exception {
		String customer = UUID.randomUUID().toString();
		Payment recorded = record(customer, "9.99", Payment.PaymentMethodEnum.CASH);
		RecordingCallback<Payments> callback = new RecordingCallback<Payments>();
		new RetrieveRecordPaymentsHandler().processAsync(search(customer), callback);
		callback.await();
		assertNull(callback.failure);
		assertEquals(200, callback.result.getStatusCode());
		assertEquals(recorded.getId(), callback.result.getList().get(0).getId());
		// The customer id comes back inside each payment's customer object.
		assertEquals(customer, callback.result.getList().get(0).getCustomer().getId());
	}

	@Test
	public void searchWithoutACustomerFailsBeforeAnyRequest() throws Exception {
		Payments query = search(null);
		// Nothing listens on this endpoint. Code 0 and a message naming idCustomer show that the
		// search is stopped by the missing-customer check.
		query.setApiEndPoint("http://127.0.0.1:9");
		try {
			new RetrieveRecordPaymentsHandler().process(query);
			fail("a search without a customer was sent");
		} catch (VelmelixApiException e) {
			assertEquals(0, e.getCode());
			assertTrue(e.getMessage(), e.getMessage().contains("'idCustomer'"));
		}
	}
}
