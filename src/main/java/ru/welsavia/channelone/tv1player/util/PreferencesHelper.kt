package ru.welsavia.channelone.tv1player.util

/**
 * Typed access to one preferences file (see PreferencesHelperImpl).
 */
interface PreferencesHelper {
    fun getString(key: String): String?

    fun putString(key: String, value: String?)

    fun getInt(key: String): Int

    fun putInt(key: String, value: Int)

    fun getLong(key: String): Long

    fun putLong(key: String, value: Long)
}
