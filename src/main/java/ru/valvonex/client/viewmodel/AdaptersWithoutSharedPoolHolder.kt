/*
 * Global, replaceable checker whose default returns false for every adapter class until sHolder is
 * reassigned.
 */
package ru.valvonex.client.viewmodel

object AdaptersWithoutSharedPoolHolder {
    @JvmField
    var sHolder: AdaptersWithoutSharedPoolChecker =
        object : AdaptersWithoutSharedPoolChecker {
            override fun isSharedPoolDisabled(c: Class<*>): Boolean = false
        }

    interface AdaptersWithoutSharedPoolChecker {
        fun isSharedPoolDisabled(c: Class<*>): Boolean
    }
}
