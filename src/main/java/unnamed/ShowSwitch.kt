package unnamed

/** Display switches read from the app config. */
object ShowSwitch {
    /** The dialogs' member offer at the bottom is left out when the config offers no membership page. */
    @JvmStatic
    fun isHideBottom(): Boolean = VipHelper.isMemberHidden()
}
