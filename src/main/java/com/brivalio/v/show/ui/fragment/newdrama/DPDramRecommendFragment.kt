/*
 * Hosts a drama player fragment built by VideoPlayerConfig inside fragment_container and sends its
 * callbacks to the detail screen. Selecting a drama opens it at its own sequence, while the next
 * action opens the sequence after it.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.os.Bundle
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDramaRecommendBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaActionListener
import unnamed.DramaFragmentProvider
import unnamed.DramaListenerBuilder
import unnamed.VideoPlayerConfig

class DPDramRecommendFragment : BaseDbFragment<BaseViewModel, FragmentDramaRecommendBinding>() {
    private var dramaProvider: DramaFragmentProvider? = null
    override fun initView(savedInstanceState: Bundle?) {
        setupDramaFragment()
    }

    @SuppressLint("SetTextI18n")
    private fun setupDramaFragment() {
        val dramaListener = DramaListenerBuilder()
        dramaListener.setListener(object : DramaActionListener {
            override fun onDramaSelected(drama: DramaFindBean?) {
                // A null drama still opens the detail screen, with an empty id and sequence 0, or
                // 1 for onNextDrama.
                val id = drama?.compilationsId ?: ""
                openDrama(id, drama?.sequence ?: 0)
            }
            override fun onNextDrama(drama: DramaFindBean?) {
                val id = drama?.compilationsId ?: ""
                openDrama(id, (drama?.sequence ?: 0) + 1)
            }
        })
        
        dramaProvider = VideoPlayerConfig.createPlayer(dramaListener)
        dramaProvider?.let { provider ->
            if (!isAdded) return
            // commitNowAllowingStateLoss runs the replace at once instead of queuing it, and does
            // not throw if the state was already saved.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, provider.fragment)
                .commitNowAllowingStateLoss()
        }
    }


    fun openDrama(dramaId: String, sequence: Int) {
        DPDramaDetailFragment3.start(requireActivity(), dramaId, sequence)
    }
}
