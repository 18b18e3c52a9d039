/*
 * Mutable right and wrong counters, both defaulting to zero.
 */
package com.garrilix.common.bean.guess_song

data class QuizCountBean(var right_num: Int = 0, var wrong_num: Int = 0)
