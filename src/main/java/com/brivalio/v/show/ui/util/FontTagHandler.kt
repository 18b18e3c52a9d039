/*
 * Applies a custom HTML tag during Html parsing by giving the text between its opening and closing
 * tag a size and colour taken from the tag's attributes. handleTag filters by tag name and reads
 * the element's attributes into a shared map through reflection. markStart then records the start
 * offset on the opening tag, and applyStyle sets spans up to the end offset on the closing tag.
 * The offsets and the map are instance fields, so a nested tag of the same name replaces the
 * stored start offset.
 */
package com.brivalio.v.show.ui.util

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.binioter.guideview.DimenUtil
import org.xml.sax.XMLReader

class FontTagHandler(
    val context: Context,
    private val tagName: String = "myfont"
) :
    Html.TagHandler {
    private var startPosition = 0
    private var endPosition = 0
    /**
     * parseAttributes fills this map and applyStyle reads it. Each parse overwrites entries with
     * the same key, and no entry is removed here.
     */
    private val attributes = HashMap<String, String>()

    //利用反射获取属性
    private fun parseAttributes(reader: XMLReader) {
        try {
            //获取reader中的theNewElement属性，theNewElement是属性名称
            val elementField = reader.javaClass.getDeclaredField("theNewElement")
            //设置该属性是可以访问的
            elementField.isAccessible = true
            //获取该属性
            val element = elementField[reader]
            //从element对象中，获取theAtts属性
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField[element]
            //获取属性的data值
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val data = dataField[atts] as Array<String>
            //获取属性的length
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val len = lengthField[atts] as Int
            //data数组中第一位是属性名称，第五位是对应的值
            //key-value存入map，方便获取
            for (i in 0 until len) {
                // Attributes are read with a stride of five strings: for attribute i the name is
                // at i*5+1 and the value at i*5+4. For example, the second attribute (i=1) reads
                // indices 6 and 9.
                attributes[data[i * 5 + 1]] = data[i * 5 + 4]
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field on another XMLReader implementation,
            // is only logged, and the map keeps its earlier contents.
            e.printStackTrace()
        }
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        //判断能否解析该标签
        if (tag.equals(tagName, ignoreCase = true)) {
            // Attributes are parsed for both opening and closing calls, before either branch runs.
            parseAttributes(xmlReader)
            if (opening) {
                //开始解析
                markStart(tag, output, xmlReader)
            } else {
                //解析结束
                applyStyle(tag, output, xmlReader)
            }
        }
    }

    //解析结束
    fun applyStyle(
        tag: String?, output: Editable,
        xmlReader: XMLReader?
    ) {
        // The span ends at the current output length, which is just after the tag's inner text.
        endPosition = output.length
        //获取color
        val colorStr = attributes["color"]
        //获取size，格式为30px或6dp
        var sizeStr = attributes["size"]
        if (sizeStr != null) {
            // The unit suffix is stripped, so "30px" becomes "30" and "6dp" becomes "6". Both are
            // then treated as dp.
            sizeStr = if (sizeStr.contains("px")) {
                sizeStr.split("px")[0]
            } else if (sizeStr.contains("dp")) {
                sizeStr.split("dp")[0]
            } else {
                sizeStr
            }
        }
        //设置自定义字体大小
        if (!TextUtils.isEmpty(sizeStr)) {
            // The number is converted from dp to pixels, so "30px" and "30dp" give the same size.
            // A non-numeric value makes toFloat throw.
            output.setSpan(
                AbsoluteSizeSpan(DimenUtil.dp2px(context, (sizeStr?.toFloat() ?: 13f))),
                startPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //设置自定义字体颜色
        if (!TextUtils.isEmpty(colorStr)) {
            // Color.parseColor accepts forms such as "#RRGGBB" or a colour name and throws on
            // anything else.
            output.setSpan(
                ForegroundColorSpan(Color.parseColor(colorStr)),
                startPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    //开始解析
    fun markStart(tag: String?, output: Editable, xmlReader: XMLReader?) {
        // The start is the output length when the opening tag is seen, so the span covers the text
        // appended after it.
        startPosition = output.length
    }


}
