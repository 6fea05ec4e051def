/*
 * Supplies the current session, possibly null, and numeric user id.
 */
package ru.valvonex.tools

interface UserProvider {

    fun provideSession(): String?

    fun provideUid(): Long
}
