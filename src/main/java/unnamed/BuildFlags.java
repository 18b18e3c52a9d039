/*
 * A singleton that holds a static debug switch and a factory method for the content SDK's draw
 * widget.
 */
package unnamed;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/** Build-time switches, and the content SDK's widgets. */
public class BuildFlags {
    private static final BuildFlags INSTANCE = new BuildFlags();

    /** A debug build shortens the splash's hand-over delay. */
    public static boolean isDebug = false;

    public static BuildFlags getInstance() {
        return INSTANCE;
    }

    /** The content SDK's vertical video feed, or null while the SDK has not started. */
    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        // DPSdk.isInitSuccess guards the factory call, so callers have to handle null until the
        // SDK reports success.
        return DPSdk.isInitSuccess() ? DPSdk.factory().createDraw(params) : null;
    }
}
