/*
 * Builds the pay flow from a PayCallback, which fits any PayResultListener slot.
 */
package unnamed;

import android.app.Activity;

/** The pay flow under the name the recharge sheet uses; the same class as PayHelper. */
public class PayUtils extends PayHelper {
    public PayUtils(Activity activity, PayCallback callback) {
        super(activity, callback);
    }
}
