// Stand-in for the unserved TitleBar library: only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a left part (a back arrow unless {@code leftIcon} or {@code leftTitle} says
 * otherwise), a centred title and a right part, each reporting clicks to an
 * {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setMinimumHeight((int) (48 * density));

        leftView = newPart(context, 15, Gravity.CENTER_VERTICAL | Gravity.START, pad);
        titleView = newPart(context, 18, Gravity.CENTER, pad);
        rightView = newPart(context, 15, Gravity.CENTER_VERTICAL | Gravity.END, pad);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xFF222222);

        // Only the title, its colour, the left and right texts and the left and right icons are
        // read here; the library's TitleBar also takes sizes, colours and backgrounds for each
        // part, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        if (a.hasValue(R.styleable.TitleBar_titleColor)) {
            titleView.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, 0));
        }
        leftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        Drawable leftIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        if (leftIcon == null && !a.hasValue(R.styleable.TitleBar_leftIcon)
                && !a.hasValue(R.styleable.TitleBar_leftTitle)) {
            leftIcon = new BackArrowDrawable((int) (20 * density), 0xFF222222);
        }
        Drawable rightIcon = a.getDrawable(R.styleable.TitleBar_rightIcon);
        a.recycle();
        leftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);

        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleLp.leftMargin = titleLp.rightMargin = (int) (56 * density);
        addView(titleView, titleLp);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL | Gravity.END));

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    private static TextView newPart(Context context, int textSizeSp, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(gravity);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 2);
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /** A left-pointing chevron, the default icon of the left part. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int size, int color) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.15f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
