package com.garrilix.common.bean.caige

/** Payload of the quiz answer request (no fields read). */
class CaigeDatiBean
