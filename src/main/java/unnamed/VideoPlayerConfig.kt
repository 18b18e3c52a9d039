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

        fun createListenerPlayer(params: DramaListenerBuilder): DramaFragmentProvider {
            return ListenerDramaFragmentProvider(params)
        }

        fun initPlayer(context: Context) {
            // 设置播放器工厂并注册为全局配置
            val playerFactory = VideoViewConfig.newBuilder()
            playerFactory.ઝ(PlayerFactoryProvider.create())
            // Registers a config carrying only the player factory.
            VideoViewManager.setConfig(playerFactory.build())


            // This second setConfig follows the first; whether it replaces or merges depends on
            // VideoViewManager, so the factory setting may not survive it.
            val playerFactory2 = VideoViewConfig.newBuilder()
            playerFactory2.ܐ(true)
            VideoViewManager.setConfig(playerFactory2.build())

            // Sets global empty, error and loading layouts used by StateLayout instances.
            StateConfig.ܐ(R.layout.jldrama_layout_empty)
            StateConfig.ઝ(R.layout.jldrama_layout_error)
            StateConfig.ᚳ(R.layout.jldrama_layout_loading)
        }
    }
}
