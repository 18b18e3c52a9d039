/*
 * Each render view the factory makes is a TextureRenderView, wrapped so that it picks its own
 * scale type whenever a video size arrives. Every other call passes straight to the wrapped view.
 * Outside setScaleType calls are swallowed, so that choice always holds. A square 720 x 720 video
 * is not taller than wide, so it gets the default scale type.
 */
package unnamed

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/** Renders the pager's videos full screen: a portrait video fills the page (centre crop), a landscape one fits it. */
object RenderFactory {
    fun create(): RenderViewFactory = object : RenderViewFactory() {
        override fun createRenderView(context: Context): IRenderView = FeedRenderView(TextureRenderView(context))
    }

    private class FeedRenderView(private val view: IRenderView) : IRenderView by view {
        override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            view.setVideoSize(videoWidth, videoHeight)
            view.setScaleType(if (videoHeight > videoWidth) VideoView.SCREEN_SCALE_CENTER_CROP else VideoView.SCREEN_SCALE_DEFAULT)
        }

        override fun setScaleType(scaleType: Int) {
        }
    }
}
