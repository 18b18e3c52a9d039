/*
 * Runs a drama search screen. A keyword typed in the edit text, or taken from a tapped history
 * tag, goes to this fragment's view model and to the `keyword` of an activity-scoped
 * `SearchVideoViewModel`. That shared model's `dramaList` then decides which of two child
 * fragments in one container is visible. Search history is shown as tags whose adapter reads the
 * view model's `searchHistoryTags` list directly, and it is redrawn whenever the history live data
 * emits.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBinding
import com.brivalio.v.show.viewmodel.DPDramaSearchViewModel
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils

class DPDramaSearchFragment: BaseDbFragment<DPDramaSearchViewModel, FragmentDpdramaSearchBinding>(),
    View.OnClickListener {

    /**
     * Looks up the child by tag first, so after recreation the restored instance is reused rather
     * than a second copy being created.
     */
    private val emptyFragment by lazy {
        childFragmentManager.findFragmentByTag(DPDramaSearchEmptyFragment::class.simpleName) as? DPDramaSearchEmptyFragment
            ?: DPDramaSearchEmptyFragment()
    }
    private val contentFragment by lazy {
        childFragmentManager.findFragmentByTag(DPDramaSearchContentFragment::class.simpleName) as? DPDramaSearchContentFragment
            ?: DPDramaSearchContentFragment()
    }

    /**
     * Obtained from the host activity, so `keyword` and `dramaList` are shared with anything else
     * that gets this view model from the same activity.
     */
    private val searchShareViewModel by lazy { ViewModelProvider(mActivity)[SearchVideoViewModel::class.java] }

    /**
     * Stays null until `initHistoryFlow` runs, so a history emission before then skips the redraw
     * through the safe call.
     */
    private var tagAdapter: TagAdapter<String>?=null

    override fun createObserver() {
        super.createObserver()
        // Consumes the search key only for non-blank text; returning false otherwise leaves the
        // key to default handling.
        mDatabind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mDatabind.etSearch.text.toString().isNotBlank()) {
                performSearch()
                true
            } else false
        }
        // The emitted list only decides whether the history group is visible; the tags themselves
        // are redrawn from the list the adapter already holds.
        mViewModel.searchHistoryLiveData.observe(this){list->
            if (null==list||list.isEmpty()){
                mDatabind.groupHistory.gone()
            }else{
                mDatabind.groupHistory.visible()
            }
            tagAdapter?.notifyDataChanged()
        }
        // A non-empty list always shows results, but an empty one switches views only when
        // `isRefresh` is set, so an empty later page keeps the current results on screen.
        searchShareViewModel.dramaList.observe(viewLifecycleOwner) {
            if (it.list.isNotEmpty()) {
                showContentFragment()
            } else if (it.isRefresh) {
                showEmptyFragment()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtils.setupActivity(requireActivity())
        ActivityUtils.applyActivityStyle(requireActivity())
        mDatabind.ivBack.setOnClickListener(this)
        mDatabind.tvSearch.setOnClickListener(this)
        mDatabind.tvClear.setOnClickListener(this)
        mDatabind.ivClear.setOnClickListener(this)
        initHistoryFlow()
        mViewModel.loadSearchHistory()
        // The tag check stops restored children from being added twice after recreation; on first
        // creation, both children go into one container with the empty view shown.
        if (childFragmentManager.findFragmentByTag(DPDramaSearchEmptyFragment::class.simpleName) == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, emptyFragment, DPDramaSearchEmptyFragment::class.simpleName)
                add(R.id.fragment_container, contentFragment, DPDramaSearchContentFragment::class.simpleName)
                show(emptyFragment)
                hide(contentFragment)
            }.commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_search -> {
                performSearch()
            }
            R.id.tv_clear,R.id.iv_clear->{
                mViewModel.clearSearchHistory()
            }
        }
    }

    private fun initHistoryFlow() {
        val list = mViewModel.searchHistoryTags
        tagAdapter = object : TagAdapter<String>(list) {
            override fun getView(h: FlowLayout?, position: Int, t: String?): View {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_drama_search_history, h, false)
                view.findViewById<TextView>(R.id.tv_tag).text = t
                return view
            }
        }
        mDatabind.flowLayout.setAdapter(tagAdapter)
        // Copies the tapped entry into the edit text before searching, and returns true to mark
        // the tap as handled.
        mDatabind.flowLayout.setOnTagClickListener { _, position, _ ->
            val item = mViewModel.searchHistoryTags[position]
            mDatabind.etSearch.setText(item)
            mViewModel.search(item)
            performSearch()
            true
        }
    }

    /**
     * Showing and hiding, rather than replacing, keeps both children attached so their state
     * survives each switch.
     */
    private fun showEmptyFragment() {
        childFragmentManager.beginTransaction().apply {
            show(emptyFragment)
            hide(contentFragment)
        }.commitAllowingStateLoss()
    }

    private fun showContentFragment() {
        childFragmentManager.beginTransaction().apply {
            show(contentFragment)
            hide(emptyFragment)
        }.commitAllowingStateLoss()
    }

    /**
     * Reads the keyword from the edit text, and an empty string returns before either view model
     * is touched.
     */
    private fun performSearch() {
        val keyword = mDatabind.etSearch.text.toString()
        if (keyword.isEmpty()) return
        mViewModel.search(keyword)
        searchShareViewModel.keyword.value = keyword
    }

}
