// Stand-in for the unserved MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** A filled, fully rounded block wrapped around the selected title's text, sliding with the pager. */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int horizontalPadding;
    private final int verticalPadding;
    private List<PositionData> positions = new ArrayList<>();
    private int fillColor;
    private int position;
    private float positionOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalPadding = (int) (10 * density);
        verticalPadding = (int) (6 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        int from = Math.min(Math.max(position, 0), positions.size() - 1);
        int to = Math.min(from + 1, positions.size() - 1);
        PositionData current = positions.get(from);
        PositionData next = positions.get(to);
        float left = current.mContentLeft - horizontalPadding
                + (next.mContentLeft - current.mContentLeft) * positionOffset;
        float right = current.mContentRight + horizontalPadding
                + (next.mContentRight - current.mContentRight) * positionOffset;
        float top = Math.max(0, current.mContentTop - verticalPadding);
        float bottom = Math.min(getHeight(), current.mContentBottom + verticalPadding);
        rect.set(left, top, right, bottom);
        paint.setColor(fillColor);
        // The corners are always half the height here, giving a pill shape. MagicIndicator uses
        // that only as the default, until setRoundRadius is called.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // MagicIndicator leaves this method empty. The stub moves the block to the selected page,
        // but only when no scroll offset is pending.
        if (positionOffset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = new ArrayList<>(dataList);
        invalidate();
    }
}
