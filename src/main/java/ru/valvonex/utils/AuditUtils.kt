/*
 * Substitutes one random integer from 0 to 999999 for every %25RANDOM%25 and %%RANDOM%% token.
 */
package ru.valvonex.utils

object AuditUtils {
    @JvmStatic
    fun replaceRandomParam(format: String): String {
        val random: Int = (Math.random() * 1000000).toInt()
        val randomString: String =  random.toString()
        return format.replace("%25RANDOM%25", randomString).replace("%%RANDOM%%", randomString)
    }
}
