/*
 * Starts the write-storage request under the manager's shared mRequestCode. From API 30 it opens
 * the all-files-access settings screen for this package; below that it asks for
 * WRITE_EXTERNAL_STORAGE at runtime.
 */
package ru.valvonex.appcore.entity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat

internal class RequestWriteExternalStorageAction(private val manager: PermissionManager) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(String.format("package:%s", manager.mActivity.packageName))
            // onActivityResult ignores resultCode and decides by calling isExternalStorageManager
            // once this screen closes.
            manager.mActivity.startActivityForResult(intent, manager.mRequestCode)
        } else {
            ActivityCompat.requestPermissions(
                manager.mActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                manager.mRequestCode
            )
        }
    }
}
