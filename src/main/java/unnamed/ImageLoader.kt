package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views (Glide). */
object ImageLoader {
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
