/*
 * The pattern must match the whole string, so spaces, a country prefix or null all fail.
 */
package unnamed

/** Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9. */
object PhoneValidator {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}
