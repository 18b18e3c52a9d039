// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * A popup: a full-window view shown in its own dialog window over the host activity. It dims the
 * screen behind it (the shadow), and holds a container into which {@link #getImplLayoutId()} is
 * inflated the first time it is shown, just before {@link #onCreate()}.
 *
 * <p>{@link #show()} returns at once and the popup appears on the next turn of the main thread,
 * then {@link #onShow()} runs. {@link #dismiss()} closes it and runs {@link #onDismiss()}.
 * {@link #onDestroy()} runs when the popup is dismissed with {@code isDestroyOnDismiss}, or when
 * the host activity is destroyed; the next show then builds the content again.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int STATE_DISMISSED = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWN = 2;

    private static final int PLACE_CENTER = 0;
    private static final int PLACE_BOTTOM = 1;
    private static final int PLACE_FULL = 2;

    private static final int DEFAULT_SHADOW_COLOR = 0x7F000000;

    /** The options given by the builder; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable attachTask = this::attach;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onHostDestroyed();
        }
    };

    private FrameLayout container;
    private View implView;
    private Dialog dialog;
    private Lifecycle hostLifecycle;
    /** The popup's own lifecycle, as in XPopup: created with the content, resumed when shown, destroyed with the content. */
    private androidx.lifecycle.LifecycleRegistry lifecycle = new androidx.lifecycle.LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
    private int state = STATE_DISMISSED;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup's container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content exists, before the popup is first shown (again after a destroy). */
    protected void onCreate() {
    }

    /** Called each time the popup has appeared. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Called when the popup's content is released; see the class comment. */
    public void onDestroy() {
    }

    /** Largest width of the content in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return info().maxWidth;
    }

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return info().maxHeight;
    }

    /** Fixed width of the content in pixels; 0 to size it from its layout. */
    protected int getPopupWidth() {
        return info().popupWidth;
    }

    /** Fixed height of the content in pixels; 0 to size it from its layout. */
    protected int getPopupHeight() {
        return info().popupHeight;
    }

    /** The view inflated from {@link #getImplLayoutId()}, or null before the first show. */
    public View getPopupImplView() {
        return implView;
    }

    /** The container that holds the popup's content, or null before the first show. */
    public View getPopupContentView() {
        return container;
    }

    /** True from {@link #show()} until {@link #dismiss()}. */
    public boolean isShow() {
        return state != STATE_DISMISSED;
    }

    /** Shows the popup on the next turn of the main thread; does nothing if it is already showing. */
    public BasePopupView show() {
        if (state != STATE_DISMISSED) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        state = STATE_SHOWING;
        mainHandler.post(attachTask);
        return this;
    }

    /** Closes the popup, then runs {@link #onDismiss()} and the builder's callback. */
    public void dismiss() {
        if (state == STATE_DISMISSED) {
            return;
        }
        boolean wasShown = state == STATE_SHOWN;
        state = STATE_DISMISSED;
        mainHandler.removeCallbacks(attachTask);
        closeWindow();
        if (!wasShown) {
            return;
        }
        PopupInfo info = info();
        onDismiss();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onDismiss(this);
        }
        if (info.isDestroyOnDismiss) {
            destroy();
        }
    }

    PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private void attach() {
        if (state != STATE_SHOWING) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            state = STATE_DISMISSED;
            return;
        }
        PopupInfo info = info();
        boolean first = !created;
        if (first) {
            buildContent();
        }
        setBackgroundColor(Boolean.FALSE.equals(info.hasShadowBg) ? Color.TRANSPARENT
                : info.shadowBgColor != 0 ? info.shadowBgColor : DEFAULT_SHADOW_COLOR);
        dialog = createDialog(activity != null ? activity : getContext(), info);
        if (first) {
            created = true;
            observeHost(activity);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (state != STATE_SHOWING) {
                return; // dismissed from onCreate
            }
        }
        dialog.show();
        state = STATE_SHOWN;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (info.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (Boolean.TRUE.equals(info.autoOpenSoftInput)) {
            openSoftInput();
        }
        onShow();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onShow(this);
        }
    }

    private void buildContent() {
        removeAllViews();
        container = new SizedContainer(getContext());
        int place = placement();
        LayoutParams lp;
        if (place == PLACE_FULL) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else if (place == PLACE_BOTTOM) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        addView(container, lp);
        int layoutId = getImplLayoutId();
        if (layoutId > 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(implView);
        }
    }

    private Dialog createDialog(Context host, PopupInfo info) {
        Dialog d = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                    && !Boolean.FALSE.equals(info.dismissOnBackPressed)) {
                // The back key dismisses without asking the callback first; in XPopup the
                // callback's onBackPressed is asked first and can keep the popup open.
                dismiss();
            }
            return true;
        });
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(Boolean.FALSE.equals(info.moveUpToKeyboard)
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setWindowAnimations(windowAnimation(info));
            if (!info.isRequestFocus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        return d;
    }

    /**
     * Platform window animations stand in for XPopup's own animators: bottom popups slide like the
     * keyboard, full-screen ones use the toast animation, and the rest use the dialog animation.
     */
    private int windowAnimation(PopupInfo info) {
        if (info.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            return android.R.style.Animation_Dialog;
        }
        switch (placement()) {
            case PLACE_BOTTOM:
                return android.R.style.Animation_InputMethod;
            case PLACE_FULL:
                return android.R.style.Animation_Toast;
            default:
                return android.R.style.Animation_Dialog;
        }
    }

    private void closeWindow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnKeyListener(null);
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void observeHost(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(hostObserver);
        }
    }

    private void onHostDestroyed() {
        // The host is going away: close the window without the dismiss callbacks, then release.
        state = STATE_DISMISSED;
        mainHandler.removeCallbacks(attachTask);
        closeWindow();
        destroy();
    }

    private void destroy() {
        if (!created) {
            return;
        }
        created = false;
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        onDestroy();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycle = new androidx.lifecycle.LifecycleRegistry(this);
        removeAllViews();
        container = null;
        implView = null;
    }

    private void openSoftInput() {
        EditText editText = findEditText(container);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int placement() {
        if (this instanceof BottomPopupView) {
            return PLACE_BOTTOM;
        }
        if (this instanceof FullScreenPopupView) {
            return PLACE_FULL;
        }
        return PLACE_CENTER;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A tap on the dimmed area outside the content dismisses the popup if the builder allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != STATE_SHOWN || container == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= container.getLeft() && x < container.getRight()
                    && y >= container.getTop() + container.getTranslationY()
                    && y < container.getBottom() + container.getTranslationY();
            if (!inside && !Boolean.FALSE.equals(info().dismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    /** The content's container: applies the fixed sizes and limits of the popup when measured. */
    private final class SizedContainer extends FrameLayout {
        SizedContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            ViewGroup.LayoutParams lp = child != null ? child.getLayoutParams() : null;
            boolean fillWidth = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
            boolean fillHeight = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth(), fillWidth),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight(), fillHeight));
        }

        private int limit(int spec, int fixed, int max, boolean fill) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (fixed > 0) {
                return MeasureSpec.makeMeasureSpec(
                        mode == MeasureSpec.UNSPECIFIED ? fixed : Math.min(fixed, size), MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                int limited = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                int newMode = fill ? MeasureSpec.EXACTLY : (mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                return MeasureSpec.makeMeasureSpec(limited, newMode);
            }
            if (fill && mode == MeasureSpec.AT_MOST) {
                return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            }
            return spec;
        }
    }
}
