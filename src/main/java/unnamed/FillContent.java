/*
 * Paints a filled shape for a Lottie layer. It gathers the path contents that follow it, merges
 * their paths under the parent matrix, and draws them with one anti-aliased paint. Color, opacity,
 * blur, drop shadow and an optional color filter all come from keyframe animations. Each animation
 * is registered with the layer and with this object as update listener, so any value change
 * reaches onValueChanged and invalidates the drawable. setContents must run before draw or
 * getBounds, because both rebuild the shared path from the collected list. addValueCallback
 * overrides or replaces these animations at run time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class FillContent
    implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
  /**
   * Scratch path reused by getBounds and draw; both reset it first, so its contents only matter
   * within one call.
   */
  private final Path path = new Path();
  private final Paint fillPaint = new LPaint(Paint.ANTI_ALIAS_FLAG);
  private final List<PathContent> paths = new ArrayList<>();
  private final String name;
  private final boolean hidden;
  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable private BaseKeyframeAnimation<Float, Float> blurAnimation;
  @Nullable private DropShadowKeyframeAnimation dropShadowAnimation;
  /**
   * Blur radius used on the previous draw, kept so an unchanged radius skips fetching a new mask
   * filter.
   */
  float lastBlurRadius;
  private final BaseLayer layer;

  public FillContent(
      LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
    this.layer = layer;
    name = fill.getName();
    hidden = fill.isHidden();
    this.lottieDrawable = lottieDrawable;

    // Blur and drop shadow come from layer effects and are set up before the early return below,
    // so they exist even for fills without color or opacity.
    if (layer.getBlurEffect() != null) {
      blurAnimation = layer.getBlurEffect().getBlurriness().createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }
    if (layer.getDropShadowEffect() != null) {
      dropShadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
    }

    // Without both a color and an opacity, both animations stay null and the fill type is never
    // applied to the path.
    if (fill.getColor() == null || fill.getOpacity() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fill.getFillType());

    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fill.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override public String getName() {
    return name;
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Pad the bounds by one on every side.
    float padding = 1;
    // Example: computed bounds (10, 10, 50, 30) become (9, 9, 51, 31).
    outBounds.set(outBounds.left - padding, outBounds.top - padding,
        outBounds.right + padding, outBounds.bottom + padding);
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Keeps only PathContent entries from the contents after this fill; each call appends, so a
   * second call would add every path again.
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
      }
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    L.beginSection("FillContent#draw");
    fillPaint.setColor(((ColorKeyframe)colorAnimation).getColor());
    // Combines parent alpha (0 to 255) with animated opacity (percent): parentAlpha 255 and
    // opacity 50 give 255/255*50/100*255 = 127.5, truncated to 127.
    int alpha = (int)((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
    fillPaint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      fillPaint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float radius = blurAnimation.getValue();
      // Radius 0 removes the mask filter; otherwise a filter is requested from the layer only when
      // the radius differs from the last draw.
      if (radius == 0f) {
        fillPaint.setMaskFilter(null);
      } else if (radius != lastBlurRadius) {
        BlurMaskFilter blurFilter = layer.getBlurMaskFilter(radius);
        fillPaint.setMaskFilter(blurFilter);
      }
      lastBlurRadius = radius;
    }

    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyTo(fillPaint);
    }

    // Paths are re-added on every draw because the child paths and the parent matrix can change
    // between frames.
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, fillPaint);

    L.endSection("FillContent#draw");
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The old color filter animation is detached from the layer first, so a replaced or cleared
      // filter stops receiving updates.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new SimpleValueCallback<>(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == LottieProperty.BLUR_RADIUS) {
      // An existing blur animation just gets the callback; otherwise a callback-backed animation
      // is created and registered, which enables blur on a fill that had none.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
      } else {
        blurAnimation = new SimpleValueCallback<>(callback);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      }
    } else if (property == LottieProperty.DROP_SHADOW_COLOR &&
        dropShadowAnimation != null) {
      // Drop shadow callbacks apply only when the layer had a drop shadow effect; otherwise every
      // such branch is skipped and the callback is dropped.
      dropShadowAnimation.setColorCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_OPACITY &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setOpacityCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DIRECTION &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setDirectionCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DISTANCE &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setDistanceCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_RADIUS &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setBlurCallback((LottieValueCallback<Float>) callback);
    }
  }
}
