/*
 * RecyclerView that scrolls itself. startPolling sets both flags and posts a PollRunnable. The
 * runnable scrolls 2 px on each axis and reposts itself every 10 ms while isPolling and isStarted
 * are both true. stopPolling clears isPolling and removes the queued task, which ends the loop.
 */
package com.brivalio.v.show.scroll_recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private boolean isPolling;
    private boolean isStarted;
    static class PollRunnable implements Runnable{
        /**
         * The view is held weakly so a queued task does not keep it alive; once the reference is
         * cleared, the loop stops.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;
        public PollRunnable(AutoPollRecyclerView view){
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // Because both flags are checked here, a task that runs after stopPolling does not
            // post itself again.
            if(view != null && view.isPolling && view.isStarted) {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, 10);
            }
        }
    }

    PollRunnable pollTask = new PollRunnable(this);

    public AutoPollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_DOWN){
            if(isPolling){
            }
        }
        // Returning false without calling super skips RecyclerView's own touch handling, so the
        // list cannot be dragged by hand.
        return false;
    }

    public void stopPolling() {
        isPolling = false;
        // 移除已排队的滚动任务
        removeCallbacks(pollTask);
    }

    public void startPolling() {
        // Stopping first removes any queued task, so repeated calls never leave two tasks posting
        // at the same time.
        if(isPolling){
            stopPolling();
        }
        isStarted = true;
        isPolling = true;
        postDelayed(pollTask, 10);
    }
}
