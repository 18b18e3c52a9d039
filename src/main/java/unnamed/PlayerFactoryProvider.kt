/*
 * Each call asks the player library for its MediaPlayer-backed factory; nothing is cached here.
 */
package unnamed

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory

/** The decoder behind every video view: Android's MediaPlayer. */
object PlayerFactoryProvider {
    fun create(): PlayerFactory<*> = AndroidMediaPlayerFactory.create()
}
