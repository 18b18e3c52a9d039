/*
 * Hosts a content page from KsAdSDK inside the fl_ks_content container, with a toggle that
 * switches the SDK theme and loads the page again.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.brivalio.v.show.databinding.FragmentDpdramaKsBinding
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import unnamed.ActivityUtils

//快手短剧组件
class DPDramaKsFragment : BaseDbFragment<DPDramaHistoryViewModel,FragmentDpdramaKsBinding>() {

    /**
     * Tracks the toggle state. The first tap sees 2 and switches to 10000, even though initView
     * applies mode 1 at start.
     */
    private var themeMode = 2
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtils.fitStatusBar(activity)

        setThemeMode(1)
        var scene = KsScene.Builder(90009005).build()
        loadAd(scene)
        mDatabind.themeToggle.setOnClickListener {
            if (themeMode ==10000){
                themeMode =2
            }else{
                themeMode = 10000
            }
            setThemeMode(themeMode)
            // The theme is set on the SDK before reloading, so the new page is built with it.
            loadAd(scene = scene)
        }
    }

    fun  setThemeMode(mode:Int){
        KsAdSDK.setThemeMode(mode)
    }

    private fun loadAd(scene: KsScene) {
        // If there is no load manager or no page, the method returns and any earlier page stays in
        // place.
        val page = KsAdSDK.getLoadManager()?.loadContentPage(scene) ?: return
        // replace removes any earlier page. commitAllowingStateLoss lets the commit run even after
        // the state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_ks_content, page.fragment)
            .commitAllowingStateLoss()
    }


}
