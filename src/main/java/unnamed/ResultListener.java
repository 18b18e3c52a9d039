/*
 * Success carries a typed result and failure a message, both with a code.
 */
package unnamed;

/** Receives the result of a reported operation. */
public interface ResultListener<T> {
    void onSuccess(T result, int code);

    void onError(String message, int code);
}
