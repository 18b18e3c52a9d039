/*
 * Performs one blocking HttpURLConnection exchange per call and reads the whole body into memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import sdk.network.http.client.SendException;

/** A plain blocking HTTP client. */
final class HttpClient {
    static final int GET = 0;
    static final int POST = 1;

    /** Sends the request and returns the response body; a failure or a non-2xx status throws. */
    static String request(int method, String url, HashMap<String, String> headers, byte[] body) throws SendException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any method value other than POST sends a GET.
            connection.setRequestMethod(method == POST ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (method == POST && body != null) {
                // Output must be enabled before getOutputStream. A GET, or a POST with no body,
                // writes nothing.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // A 404, for example, throws SendException with the message "HTTP 404" before any body
            // is read.
            if (status < 200 || status >= 300) {
                throw new SendException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                // The body is decoded as UTF-8, whatever charset the server declares.
                return bytes.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Network and stream errors come out as a SendException carrying the IOException's
            // message, which may be null.
            throw new SendException(e.getMessage());
        }
    }
}
