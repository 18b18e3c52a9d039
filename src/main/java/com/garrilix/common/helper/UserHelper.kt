/*
 * Reads AppConfigHolder.config on each call, so the result follows the latest config and is null
 * when that config has no userData.
 */
package com.garrilix.common.helper

import com.garrilix.common.bean.AppConfigBean
import unnamed.AppConfigHolder

/** The signed-in user's data as the backend's app config last sent it. */
object UserHelper {
    @JvmStatic
    fun getUserInfo(): AppConfigBean.UserDataBean? = AppConfigHolder.config.userData
}
