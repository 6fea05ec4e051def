/*
 * Starts a storage request under the manager's shared mRequestCode, so onActivityResult handles
 * the answer only while that field still holds the same code. From API 30 it opens the
 * all-files-access settings screen for this package; below that it asks for READ_EXTERNAL_STORAGE.
 */
package ru.valvonex.appcore.entity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat

internal class RequestReadExternalStorageAction(private val manager: PermissionManager) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The package URI names this app as the target of the settings screen.
            intent.data = Uri.parse(String.format("package:%s", manager.mActivity.packageName))
            manager.mActivity.startActivityForResult(intent, manager.mRequestCode)
        } else {
            ActivityCompat.requestPermissions(
                manager.mActivity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                manager.mRequestCode
            )
        }
    }
}
