/*
 * Turns the server's tab list into bottom-navigation entries: each known tab id picks a navigation
 * item id, a new fragment and an icon, and the title comes from the tab's name. Several ids share
 * a branch, and different ids can map to the same navigation item, so one list can hold two
 * entries with the same item id. toTabDataList keeps the server's order and drops unknown ids.
 */
package unnamed

import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.splash.R
import com.brivalio.v.show.plays.fragment.RedEnvelopesFragment
import com.brivalio.v.show.ui.fragment.ClockInFragment
import com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment
import com.brivalio.v.show.ui.fragment.HonourDramaFragment
import com.brivalio.v.show.ui.fragment.MineFragment
import com.brivalio.v.show.ui.fragment.OneDayWorldFragment
import com.brivalio.v.show.ui.fragment.ToolQuizFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramRecommendFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaKsFragment
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSquareFragment

/**
 * 将服务端下发的 [TabBean] 映射为底部导航用的 [TabData]（title + content + icon），
 * 未知的 tab id 被忽略。
 */
object TabDataFactory {

    /**
     * Returns null for any unlisted id, and each call builds a new fragment instance.
     */
    private fun TabBean.toTabData(): TabData? =
        when (id) {
            18 -> TabData(R.id.navigation_main, id)
                .apply {
                    title = name
                    content = HomeDrawVideoFragment()
                    icon = R.drawable.bottom_navigation_main
                }
            // Ids 3, 28 and 30 give the same item, fragment and icon, so only the bean's name
            // tells them apart.
            3,28,30 -> TabData(R.id.navigation_shuaju, id)
                .apply {
                    title = name
                    content = DPDramaSquareFragment()
                    icon = R.drawable.bottom_navigation_shuaju
                }
            23 -> TabData(R.id.navigation_third, id)
                .apply {
                    title = name
                    content = DPDramaKsFragment()
                    icon = R.drawable.bottom_navigation_third
                }
            // Ids 20, 29 and 34 all open ToolQuizFragment on navigation_chaige, and 20 differs
            // only by using the main icon.
            20 -> TabData(R.id.navigation_chaige, id)
                .apply {
                    title = name
                    content = ToolQuizFragment()
                    icon = R.drawable.bottom_navigation_main
                }
            29,34 -> TabData(R.id.navigation_chaige, id)
                .apply {
                    title = name
                    content = ToolQuizFragment()
                    icon = R.drawable.bottom_navigation_second
                }
            7,36 -> TabData(R.id.navigation_fifth, id)
                .apply {
                    title = name
                    content = MineFragment()
                    icon = R.drawable.bottom_navigation_mine
                }

            // Shares navigation_third and its icon with id 23 but shows OneDayWorldFragment.
            22 -> TabData(R.id.navigation_third, id)
                .apply {
                    title = name
                    content = OneDayWorldFragment()
                    icon = R.drawable.bottom_navigation_third
                }

            // Ids 21 and 35 sit on navigation_second but use the sixth icon.
            21,35 -> TabData(R.id.navigation_second, id)
                .apply {
                    title = name
                    content = RedEnvelopesFragment()
                    icon = R.drawable.bottom_navigation_sixth
                }

            27 -> TabData(R.id.navigation_fourth, id)
                .apply {
                    title = name
                    content = ClockInFragment()
                    icon = R.drawable.bottom_navigation_fourth
                }

            // Like id 18, this uses navigation_main and the main icon, but it shows
            // DPDramaSquareFragment.
            37 -> TabData(R.id.navigation_main, id)
                .apply {
                    title = name
                    content = DPDramaSquareFragment()
                    icon = R.drawable.bottom_navigation_main
                }

            38 -> TabData(R.id.navigation_recommend, id)
                .apply {
                    title = name
                    content = DPDramRecommendFragment()
                    icon = R.drawable.bottom_navigation_recommend
                }

            39 -> TabData(R.id.navigation_zun, id)
                .apply {
                    title = name
                    content = HonourDramaFragment()
                    icon = R.drawable.bottom_navigation_zun
                }

            else -> null


        }

    /**
     * An empty list, or one with only unknown ids, gives an empty result.
     */
    fun List<TabBean>.toTabDataList(): List<TabData> =
        mapNotNull { it.toTabData() }
}
