/*
 * The swap runs once, from onMeasure before the superclass measures, so the larger buffer is in
 * place before the menu view's first measure pass; getMaxItemCount reports the same limit, so
 * menus of up to 10 items are accepted.
 */
package com.garrilix.splash.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * 自定义 BottomNavigationView，允许最多展示 10 个 Item。
 *
 * 本控件通过反射把菜单视图的 tempChildWidths 数组替换为长度 10 的数组，防止数组越界。
 */
class MaxBottomNavigationView : BottomNavigationView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set before the reflective call, so a failed swap is not retried on every measure pass.
     */
    private var menuFixed = false

    /** 通过反射在首次测量前将 tempChildWidths 替换为长度 10 的数组，防止 item 较多时越界崩溃 */
    private fun fixMenuViewSize() {
        // If either field is missing or inaccessible, runCatching swallows the exception and the
        // default array stays.
        runCatching {
            // 经由 NavigationBarView 的 "menuView" 字段拿到内部的 BottomNavigationMenuView
            val menuViewField = NavigationBarView::class.java
                .getDeclaredField("menuView").apply { isAccessible = true }
            val menuView = menuViewField.get(this) ?: return

            // 替换 BottomNavigationMenuView 的 "tempChildWidths"，长度不足会下标越界
            BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths").run {
                isAccessible = true
                set(menuView, IntArray(10))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!menuFixed) {
            menuFixed = true
            fixMenuViewSize()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // 返回 10，与 fixMenuViewSize 中替换的数组长度一致
    override fun getMaxItemCount(): Int = 10
}
