package com.garrilix.common.bean

/** Payload of the new-user red packet request (only null-checked). */
class RedPacketBean
