/*
 * Starts Glide loads into image views. A null context falls back to the view's own context, and
 * the loadUrl, load and loadResource overloads only forward to loadImage.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads pictures into image views (Glide). */
object ImageLoader {
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        // Each call starts a new request for the view, which replaces any load still pending on
        // it.
        Glide.with(context ?: imageView.context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, @DrawableRes res: Int, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(res).into(imageView)
    }

    /** For bindings: the placeholder shows until the picture is there. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?) {
        // Uses the view's own context, since no caller context is passed.
        Glide.with(imageView.context).load(url).placeholder(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadUrl(context: Context?, url: String?, imageView: ImageView) = loadImage(context, url, imageView)

    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView) = loadImage(context, url, imageView)

    @JvmStatic
    fun loadResource(context: Context?, @DrawableRes res: Int, imageView: ImageView) = loadImage(context, res, imageView)

    @JvmStatic
    fun loadRounded(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        // RoundedCorners takes its radius in pixels, so convert dp first, for example with
        // DensityUtils.dp2px.
        Glide.with(context ?: imageView.context).load(url).transform(RoundedCorners(radius)).into(imageView)
    }
}
