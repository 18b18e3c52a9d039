package com.garrilix.common.bean

/** Payload of the daily task list request (no fields read). */
class NewTaskListBean
