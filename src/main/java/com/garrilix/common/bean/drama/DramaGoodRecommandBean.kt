/*
 * Holds the nullable data_rs list; each DataR carries just a cover URL, empty by default.
 */
package com.garrilix.common.bean.drama

/** Banner dramas of the drama home page. */
data class DramaGoodRecommandBean(var data_rs: List<DataR>? = null) {
    data class DataR(var coverImgUrl: String = "")
}
