/*
 * The companion factories fix the status. loading and success leave both texts empty, while error
 * keeps any previous data in data beside message and an optional errorMsg.
 */
package com.garrilix.common.network

/** The state of a load: loading, success with its data, or error with a message (and old data). */
class ResultState<T>(val status: Status, val data: T?, val message: String = "", val errorMsg: String = "") {
    companion object {
        fun <T> loading(data: T?) = ResultState(Status.LOADING, data)
        fun <T> success(data: T) = ResultState(Status.SUCCESS, data)
        fun <T> error(message: String, oldData: T? = null, errorMsg: String = "") = ResultState(Status.ERROR, oldData, message, errorMsg)
    }
}

enum class Status { LOADING, SUCCESS, ERROR }
