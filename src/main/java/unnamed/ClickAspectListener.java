/*
 * Passes a view click on to ClickCallback.onItemClicked with the position fixed at construction,
 * but sends each click through AspectJ join-point handling first. One static join-point descriptor
 * for onClick is built when the class loads. Each click then makes a dynamic join point from that
 * descriptor and hands an argument closure to AspectManager.execute.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

public final class ClickAspectListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once during class initialisation; Factory.makeJP in onClick
     * reads it, so it must be set before any click arrives.
     */
    private static JoinPoint.StaticPart staticPart;

    final ClickCallback callback;
    final int position;

    static {
        ajc$preClinit();
    }

    public ClickAspectListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnClickListener.java", ClickAspectListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    /**
     * Static, so the listener arrives as a parameter rather than as this; the join point is
     * accepted but not used, and a JSONException from the callback propagates to the caller.
     */
    static final void onClickAdvice(ClickAspectListener aspectEventAdapter, View view, JoinPoint thisJoinPoint) throws JSONException {
        aspectEventAdapter.callback.onItemClicked(aspectEventAdapter.position, view);
    }

    // The click is routed through the aspect closure, which ends in onClickAdvice.
    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, view);
        AspectManager manager = AspectManager.getInstance();
        // Holds the listener, the view and the join point in the same order as onClickAdvice's
        // parameters.
        Object[] objArr = new Object[]{this, view, thisJoinPoint};
        manager.execute(new ClickAspectListenerAspectClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view) throws JSONException;
    }
}
