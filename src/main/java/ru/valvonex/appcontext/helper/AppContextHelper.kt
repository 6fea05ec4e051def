/*
 * The contract for asking whether a named package is installed.
 */
package ru.valvonex.appcontext.helper

interface AppContextHelper {

    fun isAppInstalled(packageName: String): Boolean
}
