package unnamed

import com.garrilix.common.bean.drama.DramaFindBean

/** Clicks in the discover feed that open a drama. */
interface DramaActionListener {
    /** The video or its 追剧 button was tapped: open this episode. */
    fun onDramaSelected(drama: DramaFindBean?)

    /** "Continue watching" at the end of the trailer: open the next episode. */
    fun onNextDrama(drama: DramaFindBean?)
}
