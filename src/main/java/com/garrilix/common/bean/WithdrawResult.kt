package com.garrilix.common.bean

/** Result of a successful withdrawal (only type-checked). */
class WithdrawResult
