/*
 * Masks secret query values before a request string is logged or shown. getSecureParams masks the
 * parameters listed for any endpoint whose key appears in the URL, squeezes bulky JSON blocks for
 * the rocket host, and then masks the session value on every call.
 */
package ru.valvonex.mapi

import kotlin.text.Regex

object RequesterQueryHider {
    @JvmField
    val SHRINK_ROCKET_MSG: Regex = "\"ab_tests\":\\[.*?\\]|\"device\":\\{.*?\\}|\"user\":\\{.*?\\}".toRegex()
    @JvmField
    val SHRINK_FIELDS: Regex = "&fields=.*?&".toRegex()
    @JvmField
    val mEndPoints: HashMap<String, Array<String>> = hashMapOf("https://api.streaming.example/mobileapi/user/login/app/v5/" to arrayOf("password"))

    @JvmStatic
    fun getSecureParams(url: String, query: String): String {
        var query = query
        // Every endpoint key contained in the URL is applied, not only the first match.
        for ((key, value) in mEndPoints) {
            if (url.contains(key)) {
                for (param in value) {
                    query = replaceParam(query, param)
                }
            }
        }
        if (url.contains("https://rocket.streaming.example/")) {
            query = query.replace(SHRINK_ROCKET_MSG, "..")
        }
        return replaceParam(query, "session")
    }

    @JvmStatic
    fun replaceParam(query: String, param: String): String {
        // The lookahead stops the value at the next '&' or the end, so "a=1&password=x&b=2"
        // becomes "a=1&password=*****&b=2".
        return query.replace(("($param=)(.+?(?=&|$))").toRegex(), "$1*****")
    }
}
