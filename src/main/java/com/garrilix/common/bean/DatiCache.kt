package com.garrilix.common.bean

/** Cached quiz options and answers of one feed item. */
data class DatiCache(var options: List<String>, var answer: Int, var lastAnswer: Int)
