/*
 * Wraps one DramaDetailPagerFragment, made and given its params when the provider is built.
 * getFragment always returns that same instance, and the other calls forward to it.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDetailPagerFragment

/** The episode player of one drama: a DramaDetailPagerFragment set up from [params]. */
class DefaultDramaFragmentProvider(params: DramaParams) : DramaFragmentProvider {
    private val fragment = DramaDetailPagerFragment().apply { setParams2(params) }

    override fun getFragment(): Fragment = fragment

    /**
     * With no flag given, a switch jumps to the page without smooth scrolling.
     */
    override fun switchTo(index: Int) = switchTo(index, false)

    override fun switchTo(index: Int, smoothScroll: Boolean) = fragment.setCurrentDramaIndex2(index, smoothScroll)

    override fun getCurrentDramaIndex(): Int = fragment.getCurViewPagerPos()

    override fun releaseCurrent() = fragment.pausePlayer()
}
