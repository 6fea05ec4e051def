/*
 * Screen result callback that discards every result, because both the classId 0 branch and the
 * fallback branch are empty.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.screen.ScreenResultCallback

internal class EditProfileIgnoreResultCallback(private val classId: Int) : ScreenResultCallback {
    override fun onResult(result: Any?) {
        when (classId) {
            0 -> {
            }
            else -> {}
        }
    }
}
