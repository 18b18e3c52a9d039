/*
 * Spaces items in a horizontal RecyclerView so the first and last items sit inset from the screen
 * edges and the rest are separated by a fixed gap, writing each child's margins directly rather
 * than filling outRect.
 */
package com.brivalio.v.show.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpacing = 10;// 横向item间隔（dp）
    /**
     * Edge inset in dp, computed on the first item seen and reused afterwards; zero means not yet
     * computed.
     */
    private int sideOffset;

    /**
     * dp 转 px
     */
    private int toPx(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        if (sideOffset == 0) {
            sideOffset = (DensityUtils.px2dp(view.getContext(), getScreenWidth(view.getContext()) - DensityUtils.dp2px(view.getContext(), Math.max(80, view.getWidth())))) / 2;

        }

        // A view being removed can report -1 here, which falls to the spacing gap; a single item
        // gets the inset on both sides.
        int position = parent.getChildAdapterPosition(view);
        int totalItemCount = parent.getAdapter().getItemCount();

        // 计算左右边距
        int leftMargin = (position == 0) ? toPx(sideOffset) : toPx(itemSpacing);
        int rightMargin = (position == totalItemCount - 1) ? toPx(sideOffset) : toPx(itemSpacing);


        // 设置margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(
                leftMargin,
                10,
                rightMargin,
                10
        );
        view.setLayoutParams(layoutParams);
        // All spacing comes from the margins set above; outRect is left to the base class.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
