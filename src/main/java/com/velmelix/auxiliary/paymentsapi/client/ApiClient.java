package com.velmelix.auxiliary.paymentsapi.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Builds and runs the HTTP calls of the API classes over OkHttp, with bodies in JSON through Gson
 * or form-encoded. A status outside 2xx becomes an ApiException that keeps the status, headers and
 * body of the answer.
 */
public class ApiClient {

	private String basePath;
	private String secret;
	private final OkHttpClient httpClient = new OkHttpClient();
	private final Gson gson = new Gson();

	/**
	 * The base URL that every path is appended to, such as http://127.0.0.1:8080.
	 */
	public ApiClient setBasePath(String basePath) {
		this.basePath = basePath;
		return this;
	}

	/**
	 * Sent as the secret header on each call while it is non-null.
	 */
	public ApiClient setSecret(String secret) {
		this.secret = secret;
		return this;
	}

	public OkHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * null gives "", anything else its String.valueOf.
	 */
	public String parameterToString(Object param) {
		return param == null ? "" : String.valueOf(param);
	}

	/**
	 * One Pair per value: none for null, one for a single value, one per element of a collection,
	 * so that the parameter repeats in the query.
	 */
	public List<Pair> parameterToPairs(String name, Object value) {
		List<Pair> params = new ArrayList<Pair>();
		if (value instanceof Collection) {
			for (Object item : (Collection<?>) value) params.add(new Pair(name, parameterToString(item)));
		} else if (value != null) {
			params.add(new Pair(name, parameterToString(value)));
		}
		return params;
	}

	/**
	 * Escapes a value for use as a path segment.
	 */
	public String escapeString(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * null when nothing is accepted, so that no Accept header is sent.
	 */
	public String selectHeaderAccept(String[] accepts) {
		if (accepts.length == 0) return null;
		return String.join(",", accepts);
	}

	/**
	 * The first content type given, or JSON when none is.
	 */
	public String selectHeaderContentType(String[] contentTypes) {
		if (contentTypes.length == 0) return "application/json";
		return contentTypes[0];
	}

	/**
	 * Builds the call. A form content type sends formParams form-encoded; otherwise body is sent
	 * as JSON, and no body is sent when it is null. authNames are accepted for the generated
	 * signature; no endpoint names a scheme.
	 */
	public Call buildCall(String path, String method, List<Pair> queryParams, List<Pair> collectionQueryParams,
			Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames,
			ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
		HttpUrl.Builder url = HttpUrl.parse(basePath + path).newBuilder();
		List<Pair> allQueryParams = new ArrayList<Pair>(queryParams);
		allQueryParams.addAll(collectionQueryParams);
		for (Pair param : allQueryParams) url.addQueryParameter(param.getName(), param.getValue());

		Request.Builder request = new Request.Builder().url(url.build());
		for (Map.Entry<String, String> header : headerParams.entrySet()) request.header(header.getKey(), header.getValue());
		if (secret != null) request.header("secret", secret);

		String contentType = headerParams.get("Content-Type");
		RequestBody requestBody = null;
		if ("application/x-www-form-urlencoded".equals(contentType)) {
			FormEncodingBuilder form = new FormEncodingBuilder();
			for (Map.Entry<String, Object> param : formParams.entrySet()) form.add(param.getKey(), parameterToString(param.getValue()));
			requestBody = form.build();
		} else if (body != null) {
			requestBody = RequestBody.create(MediaType.parse(contentType), gson.toJson(body));
		}
		if (requestBody != null && progressRequestListener != null) {
			requestBody = new ProgressRequestBody(requestBody, progressRequestListener);
		}
		return httpClient.newCall(request.method(method, requestBody).build());
	}

	public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
		try {
			Response response = call.execute();
			T data = handleResponse(response, returnType);
			return new ApiResponse<T>(response.code(), response.headers().toMultimap(), data);
		} catch (IOException e) {
			throw new ApiException(e);
		}
	}

	/**
	 * Runs the call on OkHttp's dispatcher. A failure to reach the server gives onFailure with
	 * status 0 and no headers.
	 */
	public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				callback.onFailure(new ApiException(e), 0, null);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				T result;
				try {
					result = handleResponse(response, returnType);
				} catch (ApiException e) {
					callback.onFailure(e, response.code(), response.headers().toMultimap());
					return;
				}
				callback.onSuccess(result, response.code(), response.headers().toMultimap());
			}
		});
	}

	/**
	 * Decodes a 2xx body into returnType, giving null for a null type or an empty body. Any other
	 * status throws an ApiException with the status, headers and body.
	 */
	private <T> T handleResponse(Response response, Type returnType) throws ApiException {
		try {
			String body = response.body().string();
			if (!response.isSuccessful()) {
				throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), body);
			}
			if (returnType == null || body.isEmpty()) return null;
			return gson.fromJson(body, returnType);
		} catch (IOException | JsonParseException e) {
			throw new ApiException(e);
		}
	}
}
