package unnamed;

/** The pay outcome under the name the recharge sheet uses; the same as PayResultListener. */
public interface PayCallback extends PayResultListener {
}
