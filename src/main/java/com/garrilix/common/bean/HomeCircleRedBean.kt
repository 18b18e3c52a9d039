package com.garrilix.common.bean

/** Payload of the circle red packet requests (no fields read). */
class HomeCircleRedBean
