/*
 * createPlayer overloads choose the provider class by argument type; initPlayer installs the
 * player factory and mobile-network playback in one VideoViewManager config, then sets
 * StateConfig's empty, error and loading layouts.
 */
package unnamed

import android.content.Context
import com.drake.statelayout.StateConfig
import com.garrilix.player.R
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 视频播放器工厂与全局配置。
 */
class VideoPlayerConfig {
    companion object {

        fun createPlayer(params: DramaParams ): DramaFragmentProvider {
            return DefaultDramaFragmentProvider(params)
        }

        /**
         * A DramaListenerBuilder gives the listener-based provider, and plain DramaParams give
         * DefaultDramaFragmentProvider.
         */
        fun createPlayer(params: DramaListenerBuilder): DramaFragmentProvider {
            return ListenerDramaFragmentProvider(params)
        }

        fun initPlayer(context: Context) {
            // 设置播放器工厂并注册为全局配置
            val playerFactory = VideoViewConfig.newBuilder()
            playerFactory.setPlayerFactory(PlayerFactoryProvider.create())
            // One config carries both settings: VideoViewManager keeps only the first config set.
            playerFactory.setPlayOnMobileNetwork(true)
            VideoViewManager.setConfig(playerFactory.build())

            // These StateConfig values are global, so every state layout that relies on the
            // defaults shows these drama layouts.
            StateConfig.emptyLayout = R.layout.jldrama_layout_empty
            StateConfig.errorLayout = R.layout.jldrama_layout_error
            StateConfig.loadingLayout = R.layout.jldrama_layout_loading
        }
    }
}
