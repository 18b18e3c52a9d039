/*
 * Groups of compilations nested inside a result; every property has a default, so each level can
 * be built without arguments and starts with empty lists and strings.
 */
package com.garrilix.common.bean

/** Honour drama groups, each unlocked by watching ads. */
class HonourDramaModel {
    data class Result(var dataList: MutableList<Data> = mutableListOf()) {
        data class Data(
            var isLock: Int = 0,
            var watchNum: Int = 0,
            var startNum: Int = 0,
            var isStartUnlockTime: Boolean = false,
            var compliations: MutableList<Compliation> = mutableListOf()
        ) {
            /**
             * isLock here belongs to one compilation, separate from the group's isLock above.
             */
            data class Compliation(
                var title: String = "",
                var isOver: Int = 0,
                var totalOfEpisodes: Int = 0,
                var introduce: String = "",
                var coverImgUrl: String = "",
                var isLock: Int = 0,
                var compilationsId: String = ""
            )
        }
    }
}
