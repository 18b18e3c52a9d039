/*
 * Implements Sender by passing the URL, headers and payload to HttpClient.request; headers must be
 * a HashMap or the cast throws.
 */
package unnamed;

import sdk.network.http.client.Sender;
import sdk.network.http.client.SendException;

import java.util.HashMap;
import java.util.Map;

public class RequestSender
        implements Sender {
    @Override
    public String send(String url, byte[] payload, Map<String, String> headers) throws SendException {
        return HttpClient.request(1, url, (HashMap<String, String>) headers, payload);
    }
}
