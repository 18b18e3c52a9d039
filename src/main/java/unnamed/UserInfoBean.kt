package unnamed

/** WeChat's answer to sns/userinfo. */
data class UserInfoBean(
    val openid: String? = null,
    val nickname: String? = null,
    val sex: Int = 0,
    val province: String? = null,
    val city: String? = null,
    val country: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null
)
