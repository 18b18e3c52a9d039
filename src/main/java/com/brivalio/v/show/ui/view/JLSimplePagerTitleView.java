package com.brivalio.v.show.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** Tab title that grows to selectedSize (sp, bold) when selected and goes back to normalSize (sp) when not. */
public class JLSimplePagerTitleView extends SimplePagerTitleView {
    private int selectedSize = 18;
    private int normalSize = 16;

    public JLSimplePagerTitleView(Context context) {
        super(context);
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        setTypeface(Typeface.DEFAULT);
    }
}
