/*
 * Implemented on the app side; the page's calls arrive through these two methods.
 */
package unnamed;

/** The page's calls into the app through JsInteraction. */
public interface JsHbyListener {
    void callNative(String command);

    void close();
}
