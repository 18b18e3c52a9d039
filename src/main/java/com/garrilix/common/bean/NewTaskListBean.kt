/*
 * Wraps the task list, which is empty by default; each Task defaults to blank strings, zero money
 * and status 0, which by the codes above means doing.
 */
package com.garrilix.common.bean

/** The daily tasks: each with its red packet (yuan) and status (0 doing, 1 red packet waiting, 2 claimed). */
data class NewTaskListBean(var task_list: List<Task> = emptyList()) {
    data class Task(var tid: String = "", var title: String = "", var money: Double = 0.0, var status: Int = 0)
}
