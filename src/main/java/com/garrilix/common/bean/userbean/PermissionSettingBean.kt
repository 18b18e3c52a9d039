package com.garrilix.common.bean.userbean

/** Payload of the permission setting request (no fields read). */
class PermissionSettingBean
