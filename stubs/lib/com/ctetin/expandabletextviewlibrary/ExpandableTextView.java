// Stand-in for the unserved ExpandableTextView (MZCretin) library: only the members this app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * A text view that shows at most four lines of its content, ending with "...展开"; tapping 展开
 * shows everything followed by "收起", which folds it again. Content that fits shows as it is.
 */
public class ExpandableTextView extends AppCompatTextView {
    /** The 展开 / 收起 link was tapped; {@code type} is the state it switched to. */
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";

    private String content = "";
    private boolean expanded;
    private int renderedWidth = -1;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Shows {@code content} folded (null shows nothing). */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && textWidth() != renderedWidth) {
            post(this::render);
        }
    }

    private int textWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private void render() {
        int width = textWidth();
        renderedWidth = width;
        if (width <= 0 || lineCount(content, width) <= MAX_LINES) {
            setText(content);
            return;
        }
        if (expanded) {
            setText(withLink(content + " ", CONTRACT_TEXT));
            return;
        }
        // Cut the text where the fourth line ends, then shorten it until the ellipsis and the link fit.
        StaticLayout full = layout(content, width);
        int end = full.getLineEnd(MAX_LINES - 1);
        String head;
        do {
            head = trimEnd(content.substring(0, end)) + ELLIPSIS;
            end--;
        } while (end > 0 && lineCount(head + EXPAND_TEXT, width) > MAX_LINES);
        setText(withLink(head, EXPAND_TEXT));
    }

    private static String trimEnd(String text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }

    private CharSequence withLink(String text, String link) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                render();
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3F7FE8);
                ds.setUnderlineText(false);
            }
        }, text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    private StaticLayout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
