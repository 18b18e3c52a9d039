package com.garrilix.common.bean.userbean

/** Payload of the "me" page config requests (no fields read). */
class MeFragmentResult
