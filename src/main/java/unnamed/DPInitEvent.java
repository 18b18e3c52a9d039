/*
 * An immutable event whose success flag tells subscribers whether the start worked.
 */
package unnamed;

/** Posted on EventBus when the content SDK has finished starting. */
public class DPInitEvent {
    private final boolean success;

    public DPInitEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
