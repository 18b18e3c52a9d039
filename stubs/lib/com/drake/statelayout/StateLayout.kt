// Stand-in for the unserved StateLayout library: only the members this app calls.
package com.drake.statelayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its content (the children declared in XML) or one of the empty, error and loading
 * views, inflated on first use from the layouts in [StateConfig]. A state whose layout is not set
 * leaves the content shown. [showLoading] also runs the [onRefresh] block, which is where the
 * caller loads its data.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class State { CONTENT, EMPTY, ERROR, LOADING }

    private val stateViews = HashMap<State, View>()
    private val contentViews = ArrayList<View>()
    private val hiddenContent = HashMap<View, Int>()
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    /** Sets what [showLoading] runs to (re)load the data; [tag] is the value given to showLoading. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    /** Shows the loading view (unless [silent]) and, if [refresh], runs the [onRefresh] block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        runMain {
            if (!silent) show(State.LOADING)
            if (refresh) refreshBlock?.invoke(this, tag)
        }
    }

    /** Shows the empty view. */
    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        // The tag is ignored here, as in showError and showContent; the StateLayout library passes
        // it on to the block set for that state, which this stub cannot take.
        runMain { show(State.EMPTY) }
    }

    /** Shows the error view. */
    @JvmOverloads
    fun showError(tag: Any? = null) {
        runMain { show(State.ERROR) }
    }

    /** Shows the content. */
    @JvmOverloads
    fun showContent(tag: Any? = null) {
        runMain { show(State.CONTENT) }
    }

    private fun show(state: State) {
        val target = if (state == State.CONTENT) null else stateView(state)
        if (target == null) {
            // Back to the content: each content view gets the visibility it had when hidden.
            for (view in contentViews) view.visibility = hiddenContent.remove(view) ?: view.visibility
        } else {
            for (view in contentViews) {
                if (!hiddenContent.containsKey(view)) hiddenContent[view] = view.visibility
                view.visibility = View.GONE
            }
        }
        for (view in stateViews.values) {
            view.visibility = if (view === target) View.VISIBLE else View.GONE
        }
    }

    private fun stateView(state: State): View? {
        stateViews[state]?.let { return it }
        val layout = when (state) {
            State.EMPTY -> StateConfig.emptyLayout
            State.ERROR -> StateConfig.errorLayout
            State.LOADING -> StateConfig.loadingLayout
            State.CONTENT -> View.NO_ID
        }
        if (layout == View.NO_ID || layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        stateViews[state] = view
        return view
    }

    private fun runMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
