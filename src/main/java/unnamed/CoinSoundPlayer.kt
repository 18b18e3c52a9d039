/*
 * One shared instance, created lazily on the first getInstance call, whose play calls
 * SoundEffectManager.playRedLaila.
 */
package unnamed

import com.garrilix.common.manager.SoundEffectManager

/** Plays the sound of coins landing in the balance. */
class CoinSoundPlayer private constructor() {
    fun play() = SoundEffectManager.playRedLaila()

    companion object {
        private val player by lazy { CoinSoundPlayer() }

        @JvmStatic
        fun getInstance() = player
    }
}
