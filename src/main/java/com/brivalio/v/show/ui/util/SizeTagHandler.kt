/*
 * Makes the text inside a size tag bold and sets it to a fixed 30 dp, whatever attributes the tag
 * carries. The opening tag stores the output length as the start. The closing tag takes the
 * current length as the end and sets both spans over that range.
 */
package com.brivalio.v.show.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import com.binioter.guideview.DimenUtil
import org.xml.sax.XMLReader

/**
 * 自定义标签解析器
 */
class SizeTagHandler(val context: Context) : Html.TagHandler {
    private var startIndex = 0

    private var endIndex = 0

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        // lowercase makes the match case-insensitive. A null tag yields null, which never equals
        // "size".
        if (tag?.lowercase().equals("size")) {
            // 解析开始标签
            if (opening) {
                startIndex = output?.length ?: 0
            } else {
                endIndex = output?.length ?: 0
                output?.setSpan(
                    AbsoluteSizeSpan(DimenUtil.dp2px(context, 30f)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                output?.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 应用字体大小
            }
        }
        // Every call is logged, including calls for tags this handler ignores.
        Log.d(
            "TAG++++",
            "handleTag() called with:opening = $opening, tag = $tag, output = $output, xmlReader = $xmlReader"
        )
    }
}
