package ru.valvonex.utils

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.debug.RuntimeExplorer
import ru.valvonex.debug.FieldEditSaveListener
import ru.valvonex.debug.ExplorerClickListener
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput

/**
 * Kind 17: the runtime explorer's window for one object (RuntimeExplorer.explore collects its
 * fields and no-argument methods on a worker thread, then runs this on the UI thread). It shows
 * the object's watch badge, a button per field (tap explores the value, long press edits it in the
 * input, saved by the save button) and a button per method (tap invokes it and explores the
 * result).
 */
class ViewSetupRunnable(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            // PlayerViewPresenterImpl's content settings: its view applies them
            14 -> (`f$0` as PlayerViewPresenterImpl).mPlayerView.applyContentSettings(`f$2` as HolderSettingsProvider?, `f$1` as ContentSettingsController?, `f$3` as BasePlayerService<*>?)
            17 -> showExplorer()
        }
    }

    private fun showExplorer() {
        val context = `f$0` as Context
        val target = `f$3`!!
        val editableField = AtomicReference<Field?>()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        RuntimeExplorer.addWatchBadge(context, target, layout)

        // The editor stays hidden until a field's long press opens it.
        val inputField = UiKitInput(context)
        val saveField = UiKitButton(context).apply { setTitle("save") }
        saveField.setOnClickListener(
            FieldEditSaveListener(editableField, inputField, target, context, AtomicInteger(-1), saveField)
        )
        ViewUtils.setViewVisible(inputField, false)
        ViewUtils.setViewVisible(saveField, false)
        layout.addView(inputField)
        layout.addView(saveField)

        (`f$1` as Array<Field>?)?.forEach { field ->
            layout.addView(RuntimeExplorer.createButton(context, target, field, editableField, saveField, inputField))
        }
        (`f$2` as List<Method>?)?.forEach { method ->
            layout.addView(UiKitButton(context).apply {
                setTitle("${method.name}()")
                setOnClickListener(ExplorerClickListener(0, method, context, target))
            })
        }
        AlertDialog.Builder(context)
            .setView(ScrollView(context).apply { addView(layout) })
            .show()
    }
}
