/*
 * Each cell is a plain TextView built in code, 48dp tall and as wide as its grid column. It shows
 * the number, an optional lock mark, and a background color for selected, locked or open. The
 * owner sets selectedItem, viewMode, listener and the unlocked set after construction. Only
 * setUnlockedEpisodes refreshes the grid, so the other three must be set before the items bind.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R

/**
 * One page of the episode selector: a grid of the episode numbers firstEpisode until
 * firstEpisode + count - 1 (1-based); in viewMode 1 the episodes not in the unlocked set show a lock.
 */
class DramaDialogAdapter(
    private val context: Context,
    private val drama: Any,
    private val firstEpisode: Int,
    private val count: Int
) : RecyclerView.Adapter<DramaDialogAdapter.Holder>() {

    interface EpisodeClickListener {
        fun onEpisodeClick(position: Int, episode: Int)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var selectedItem = 0
    var viewMode = 0
    var listener: EpisodeClickListener? = null
    private val unlockedEpisodes = HashSet<Int>()

    fun setUnlockedEpisodes(episodes: Set<Int>) {
        unlockedEpisodes.clear()
        unlockedEpisodes.addAll(episodes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        // The height is 48 dp converted to pixels by the screen density, for example 144 px at
        // density 3.
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * context.resources.displayMetrics.density).toInt())
        text.gravity = Gravity.CENTER
        return Holder(text)
    }

    override fun getItemCount() = count

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val episode = firstEpisode + position
        // Outside viewMode 1 nothing counts as locked, whatever the unlocked set holds.
        val locked = viewMode == 1 && episode !in unlockedEpisodes
        holder.text.text = if (locked) "$episode 🔒" else "$episode"
        val color = when {
            // Selection is checked first, so a locked current episode gets the selected color
            // while its text still carries the lock mark.
            episode == selectedItem -> R.color.area6_episode_selected
            locked -> R.color.area6_episode_locked
            else -> R.color.area6_episode_open
        }
        holder.text.setBackgroundColor(ContextCompat.getColor(context, color))
        // Reports both the position within the page and the 1-based episode number. For example,
        // position 2 on the page starting at 31 is episode 33.
        holder.text.setOnClickListener { listener?.onEpisodeClick(position, episode) }
    }
}
