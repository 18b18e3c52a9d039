package com.garrilix.common.model.videoshow

/** Payload of the small task red packet request (no fields read). */
class TaskRedXiaoBean
