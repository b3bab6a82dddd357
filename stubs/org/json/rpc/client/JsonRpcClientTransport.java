// Stand-in for the json-rpc library's transport interface, which no registry serves.
package org.json.rpc.client;

public interface JsonRpcClientTransport {

	String call(String requestData) throws Exception;
}
