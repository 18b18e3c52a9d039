/*
 * Draws an animated spinner of twelve capsule-shaped spokes whose opacity rises around the circle.
 * A looping ValueAnimator drives a rotation angle, which onAnimationUpdate snaps to 30-degree
 * steps. Each update invalidates the drawable so draw repaints at the new angle. start and stop
 * attach and detach this object as the update listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path spokePath = new Path();

    public LoadingDrawable() {
        // Counts from 30 to 3600 linearly over 10 s, since a null interpolator means linear, then
        // restarts, giving about ten turns per cycle.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness scales with width and is at least 1: width 44 gives sw = 2 and a capsule
        // spanning x = 32 to 44 at mid-height.
        float sw = Math.max(1f, width / 22f);

        // The spoke path is rebuilt only when the bounds size changes.
        if ( (lastWidth != width) || (lastHeight != height) ) {
            spokePath.reset();
            spokePath.addCircle(width - sw, height / 2f, sw, Path.Direction.CW);
            spokePath.addRect(width - sw * 5f, height / 2f - sw, width - sw, height / 2f + sw, Path.Direction.CW);
            spokePath.addCircle(width - sw * 5f, height / 2f, sw, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for ( int i = 0; i < 12; i++ ) {
            // Alpha starts at 85 and rises by 17 per spoke.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30, so 95 becomes 90 and the
        // spinner moves one spoke at a time.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if ( !animator.isRunning() ) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if ( animator.isRunning() ) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
