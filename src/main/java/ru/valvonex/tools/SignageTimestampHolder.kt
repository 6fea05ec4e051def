/*
 * Holds one nullable timestamp string, and @Volatile makes each write visible to reads on other
 * threads.
 */
package ru.valvonex.tools

class SignageTimestampHolder {

    @Volatile
    var signageTimestamp: String? = null
}
