/*
 * Shares the contact picker launcher and the current URI result handler across callers.
 */
package ru.valvonex.client.appcore.entity

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

object ContactPickerManager {
    @Volatile
    var resultLauncher: ActivityResultLauncher<Void?>? = null

    var handleResult: (Uri?) -> Unit = {}
}
