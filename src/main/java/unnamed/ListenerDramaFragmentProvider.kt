/*
 * Wraps one DramaDiscoverPagerFragment made with the builder's hooks. Switching pages and reading
 * the position go through the fragment's pager, and releasing only pauses its video view.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.player.core.fragment.DramaDiscoverPagerFragment

/** The discover feed player: a DramaDiscoverPagerFragment set up from [params]. */
class ListenerDramaFragmentProvider(params: DramaListenerBuilder) : DramaFragmentProvider {
    private val fragment = DramaDiscoverPagerFragment().apply { setParams(params) }

    override fun getFragment(): Fragment = fragment

    override fun switchTo(index: Int) = switchTo(index, false)

    override fun switchTo(index: Int, smoothScroll: Boolean) = fragment.setCurrentPage(index, smoothScroll)

    override fun getCurrentDramaIndex(): Int = fragment.mViewBind.vpPlayer.currentItem

    override fun releaseCurrent() {
        // When there is no video view, this does nothing.
        fragment.videoView?.pause()
    }
}
