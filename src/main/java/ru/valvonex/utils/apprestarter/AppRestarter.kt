/*
 * Declares a contract with one operation, restart, which takes nothing and returns nothing.
 */
package ru.valvonex.utils.apprestarter

interface AppRestarter {
    fun restart()
}
