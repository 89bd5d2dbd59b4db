/*
 * Static helpers for the client: a local timestamp string, an InvocationContext read from response
 * headers, and masking of sensitive fields. Masking turns an object into JSON with Gson and walks
 * the tree recursively through maskObject and maskArray. Along the way it rewrites primitive
 * values whose key appears in getSensitiveInfo, keeping that many trailing characters via
 * maskString. Edits happen on the parsed JSON tree, not on the passed object.
 */
package com.velmelix.auxiliary.paymentsapi.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velmelix.auxiliary.paymentsapi.client.wrappers.InvocationContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class CommonUtil {

	public static String getTimestamp() {
		// A new formatter per call avoids sharing a SimpleDateFormat across threads; the Z appends
		// the numeric zone offset such as +0100.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
		dateFormat.setTimeZone(TimeZone.getDefault());
		return dateFormat.format(new Date());
	}

	/**
	 * A null map yields an empty context. Each field is set only when its header key is present
	 * with at least one value, and only the first value is used.
	 */
	public static InvocationContext getInvocationContext(Map<String, List<String>> headers) {
		InvocationContext invocationContext = new InvocationContext();
		if (headers != null) {
			if (headers.get("client_key") != null && headers.get("client_key").size() > 0)
				invocationContext.setClientKey(headers.get("client_key").get(0));
			if (headers.get("product") != null && headers.get("product").size() > 0)
				invocationContext.setProduct(InvocationContext.ProductEnum.fromValue(headers.get("product").get(0)));
			if (headers.get("X-OPAY-Headers") != null && headers.get("X-OPAY-Headers").size() > 0)
				invocationContext.setXOPAYHeaders(headers.get("X-OPAY-Headers").get(0));
			if (headers.get("requestor_type") != null && headers.get("requestor_type").size() > 0)
				invocationContext.setRequestorType(InvocationContext.RequestorTypeEnum.fromValue(headers.get("requestor_type").get(0)));
			if (headers.get("idempotent_request_key") != null && headers.get("idempotent_request_key").size() > 0)
				invocationContext.setIdempotentRequestKey(headers.get("idempotent_request_key").get(0));
			if (headers.get("request_uuid") != null && headers.get("request_uuid").size() > 0)
				invocationContext.setRequestUuid(headers.get("request_uuid").get(0));
			if (headers.get("channel") != null && headers.get("channel").size() > 0)
				invocationContext.setChannel(headers.get("channel").get(0));
			if (headers.get("response_codes") != null && headers.get("response_codes").size() > 0)
				invocationContext.setResponseCodes(headers.get("response_codes").get(0));
			if (headers.get("response_text") != null && headers.get("response_text").size() > 0)
				invocationContext.setResponseText(headers.get("response_text").get(0));
			if (headers.get("requestor") != null && headers.get("requestor").size() > 0)
				invocationContext.setRequestor(headers.get("requestor").get(0));
			if (headers.get("timestamp") != null && headers.get("timestamp").size() > 0)
				invocationContext.setTimestamp(headers.get("timestamp").get(0));
		}
		return invocationContext;
	}

	public static String maskString(String data, int visibleLength) {
		
		// Null and empty input both give an empty string.
		if (data == null || data.equals("")) return "";
		// Quoted JSON text from JsonElement.toString() is unwrapped first, so the quotes are
		// neither counted nor masked.
		if (data != null && data.charAt(0) == '\"' && data.charAt(data.length()-1) == '\"') data = data.substring(1, data.length()-1);
		// When nothing would be hidden, e.g. visibleLength 3 on "12", the text comes back
		// unmasked.
		if (visibleLength >= data.length()) return data;
		int maskLength = data.length() - visibleLength;
		StringBuilder sbMaskString = new StringBuilder(maskLength);
		for (int i = 0; i < maskLength; i++) {
			sbMaskString.append("*");
		}
		// Example: "123456789" with visibleLength 3 gives maskLength 6 and returns "******789";
		// visibleLength 0 masks every character.
		return sbMaskString.toString() + data.substring(maskLength);
	}	
	
	/**
	 * Field names to mask, mapped to the number of trailing characters left visible.
	 */
	public static Map<String, Integer> getSensitiveInfo() {
		// A new map is built on each call; keys are compared with JSON field names exactly.
		Map<String, Integer> sensitiveData = new HashMap<String, Integer>();
		sensitiveData.put("account_number", 3);
		sensitiveData.put("ssn", 0);
		sensitiveData.put("card_cvv_number", 0);
		sensitiveData.put("secret", 0);
		return sensitiveData;
	}
	
	public static Map<String,Object> maskSensitiveHashData(Object data) {
		Gson gson = new Gson();
		// Gson with the raw Map.class target yields nested maps and lists, and JSON numbers come
		// back as Double.
		Map<String,Object> maskedData = gson.fromJson(maskSensitiveData(data), Map.class);
		return maskedData;
	}

	public static String maskSensitiveData(Object data) {
		Map<String, Integer> sensitiveData = getSensitiveInfo();
		Gson gson = new Gson();
		String jsonString = gson.toJson(data);
		// The serialized data must be a JSON object at top level; an array or primitive makes
		// getAsJsonObject throw.
		JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
		maskObject(jsonObject, sensitiveData);
		return jsonObject.toString();
	}
	
	private static void maskObject(JsonObject jsonObject, Map<String, Integer> sensitiveData) {
		Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
		for (Map.Entry<String, JsonElement> entry : entrySet) {
			// Objects and arrays are descended into even under a sensitive key, so such a key
			// holding an object is searched rather than masked.
			if (entry.getValue().isJsonObject()) {
				maskObject(entry.getValue().getAsJsonObject(), sensitiveData);
			} else if (entry.getValue().isJsonArray()) {
				maskArray(entry.getValue().getAsJsonArray(), sensitiveData);
			} else {
				if (sensitiveData.containsKey(entry.getKey())) {
					// The value is always replaced by a string, so numbers are masked too: "ssn":
					// 123456789 becomes "*********".
					entry.setValue(new JsonPrimitive(maskString(entry.getValue().toString(), sensitiveData.get(entry.getKey()))));
				}
			}
		}
	}
	
	private static void maskArray(JsonArray jsonArray, Map<String, Integer> sensitiveData) {
		// Primitives directly inside an array have no key and stay as they are, so {"ssn":
		// ["123"]} is left unmasked.
		for (JsonElement json: jsonArray) {
			if (json.isJsonObject()) {
				maskObject(json.getAsJsonObject(), sensitiveData);
			} else if (json.isJsonArray()) {
				maskArray(json.getAsJsonArray(), sensitiveData);
			}
		}
	}

}
