/*
 * Checks three CommonUtil helpers. maskSensitiveData turns a nested map into JSON with the
 * sensitive keys masked. maskString hides all but a trailing count of characters.
 * getInvocationContext fills an InvocationContext from a header map.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.InvocationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommonUtilTest {

	@Test
	public void sensitiveKeysAreMaskedAtAnyDepth() {
		Map<String, Object> account = new HashMap<String, Object>();
		account.put("account_number", "123456789");
		account.put("aba_routing_number", "021000021");
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("secret", "s3cr3t");
		data.put("funding_account", account);
		// A Long inside a map inside a list checks that masking reaches list elements and also
		// applies to non-string values.
		data.put("accounts", Arrays.asList(Collections.singletonMap("account_number", 987654321L)));

		// The masked result is a JSON string, so it is parsed back before the fields are asserted.
		JsonObject masked = JsonParser.parseString(CommonUtil.maskSensitiveData(data)).getAsJsonObject();
		assertEquals("******", masked.get("secret").getAsString());
		assertEquals("******789", masked.getAsJsonObject("funding_account").get("account_number").getAsString());
		// The routing number is not among the masked keys and comes back unchanged.
		assertEquals("021000021", masked.getAsJsonObject("funding_account").get("aba_routing_number").getAsString());
		assertEquals("******321", masked.getAsJsonArray("accounts").get(0).getAsJsonObject().get("account_number").getAsString());
	}

	@Test
	public void maskStringDropsQuotesAndKeepsShortValues() {
		// Nine characters with three kept give six asterisks plus 789. Surrounding quotes are
		// dropped before counting, a value no longer than the kept count is returned as is, and
		// null gives an empty string.
		assertEquals("******789", CommonUtil.maskString("123456789", 3));
		assertEquals("******789", CommonUtil.maskString("\"123456789\"", 3));
		assertEquals("****", CommonUtil.maskString("abcd", 0));
		assertEquals("abc", CommonUtil.maskString("abc", 3));
		assertEquals("", CommonUtil.maskString(null, 3));
	}

	@Test
	public void invocationContextIsReadFromTheKnownHeaders() {
		// A null header map still yields a context, with its fields left null.
		InvocationContext empty = CommonUtil.getInvocationContext(null);
		assertNull(empty.getChannel());
		assertNull(empty.getRequestUuid());

		Map<String, List<String>> headers = new HashMap<String, List<String>>();
		// Only the first value of a header is used, so "ignored" is dropped.
		headers.put("channel", Arrays.asList("web", "ignored"));
		headers.put("product", Arrays.asList("payments"));
		headers.put("requestor_type", Arrays.asList("customer"));
		headers.put("X-OPAY-Headers", Arrays.asList("trace=1"));
		headers.put("request_uuid", Arrays.asList("uuid-1"));
		// An empty value list leaves the field null instead of failing.
		headers.put("client_key", Collections.<String>emptyList());
		InvocationContext context = CommonUtil.getInvocationContext(headers);
		assertEquals("web", context.getChannel());
		assertEquals(InvocationContext.ProductEnum.PAYMENTS, context.getProduct());
		assertEquals(InvocationContext.RequestorTypeEnum.CUSTOMER, context.getRequestorType());
		assertEquals("trace=1", context.getXOPAYHeaders());
		assertEquals("uuid-1", context.getRequestUuid());
		assertNull(context.getClientKey());
	}
}
