// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A popup whose content spans the bottom of the screen. Unless the builder turned dragging off, the
 * content can be dragged down; let go past a third of its height, the popup is dismissed.
 */
public class BottomPopupView extends BasePopupView {
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
        touchSlop = context != null ? ViewConfiguration.get(context).getScaledTouchSlop() : 0;
    }

    private boolean dragEnabled() {
        return popupInfo == null || popupInfo.enableDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == null || !dragEnabled()) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getY() - downY > touchSlop
                        && downY >= content.getTop() && downY < content.getBottom()
                        && !canScrollUpUnder(content, event.getX() - content.getLeft(), downY - content.getTop())) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        View content = getPopupContentView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0f, event.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The stub decides only by how far the content was dragged, a third of its height,
                // whereas XPopup's own drag layout also settles on the speed of a fling.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationY() > content.getHeight() / 3f) {
                    dismiss();
                    content.setTranslationY(0f);
                } else {
                    content.animate().translationY(0f).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }

    /** True if a view under the point (in {@code view}'s coordinates) can still scroll its content down. */
    private static boolean canScrollUpUnder(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE
                        && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && canScrollUpUnder(child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }
}
