// Stand-in for the json-rpc library's HTTP transport, which no registry serves: POSTs the request
// to the URL and returns the response body.
package org.json.rpc.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpJsonRpcClientTransport implements JsonRpcClientTransport {
	private final URL url;

	public HttpJsonRpcClientTransport(URL url) {
		this.url = url;
	}

	@Override
	public String call(String requestData) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(requestData.getBytes("UTF-8"));
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} finally {
			conn.disconnect();
		}
	}
}
