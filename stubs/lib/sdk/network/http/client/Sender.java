// Stand-in for the unserved sdk.network HTTP library: the sender interface the app implements.
package sdk.network.http.client;

import java.util.Map;

/** Sends a payload to a URL and returns the response body. */
public interface Sender {
    String send(String url, byte[] payload, Map<String, String> headers) throws SendException;
}
