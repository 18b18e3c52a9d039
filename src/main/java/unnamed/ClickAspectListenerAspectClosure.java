/*
 * Lets the around advice of a click run the click handling later. The constructor stores the
 * listener, the view and the join point as closure state, and run hands them to
 * ClickAspectListener.onClickAdvice.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONException;

public class ClickAspectListenerAspectClosure extends AroundClosure {
    public ClickAspectListenerAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is unpacked as listener, clicked view, join point, the order onClick packs it.
        try {
            ClickAspectListener.onClickAdvice((ClickAspectListener) state[0], (View) state[1], (JoinPoint) state[2]);
        } catch (JSONException e) {
            // run cannot declare checked exceptions, so a JSONException from the advice leaves as
            // a RuntimeException.
            throw new RuntimeException(e);
        }
        return null;
    }
}
