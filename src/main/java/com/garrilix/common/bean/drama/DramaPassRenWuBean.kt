package com.garrilix.common.bean.drama

/** Pass-card tasks and counts of the "binge to win" dialog. */
data class DramaPassRenWuBean(
    var task_list: List<Task> = emptyList(),
    var explain_text: String? = null,
    var explain_text_two: String? = null,
    var win_pass_num: Int = 0,
    var use_pass_num: Int = 0,
    var residue_pass_num: Int = 0
){
    /** One pass-card task: its title and status (1 done). */
    data class Task(var title: String? = null, var status: Int = 0)
}
