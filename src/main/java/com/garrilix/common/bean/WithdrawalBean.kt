package com.garrilix.common.bean

/** Payload of the withdrawal flow record request (no fields read). */
class WithdrawalBean
