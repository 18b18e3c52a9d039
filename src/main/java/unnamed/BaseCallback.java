/*
 * Two outcomes: either a result bean or an error message string.
 */
package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/** Receives the RTA check's answer (RtaTargetChecker). */
public interface BaseCallback {
    void onRtaResult(RtaIsTargetBean result);

    void onRtaError(String msg);
}
