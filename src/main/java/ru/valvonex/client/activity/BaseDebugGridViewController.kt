/*
 * Abstract base that looks up the activity's WindowManager at construction and keeps a nullable
 * UiKitGridView and a private shown flag; it declares no methods.
 */
package ru.valvonex.client.activity

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import ru.valvonex.uikit.UiKitGridView

abstract class BaseDebugGridViewController(activity: Activity) {
    private val windowManager: WindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var gridView: UiKitGridView? = null
    private var isGridShown: Boolean = false

}
