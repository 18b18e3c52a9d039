// Stand-in for the unserved sdk.network HTTP library: the error a Sender throws.
package sdk.network.http.client;

/** A request that could not be sent or was refused. */
public class SendException extends Exception {
    public SendException(String message) {
        super(message);
    }
}
