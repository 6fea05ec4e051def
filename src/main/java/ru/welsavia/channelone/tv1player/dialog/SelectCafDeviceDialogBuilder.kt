/*
 * Builds a plain list dialog of cast device names, and tapping a row hands the matching device to
 * the selection callback and dismisses the dialog.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel

class SelectCafDeviceDialogBuilder(var context: Context) {

    private var onItemSelect: ((ChromeCastDeviceViewModel) -> Unit)? = null
    private var list = ArrayList<ChromeCastDeviceViewModel>()


    fun build(): Dialog {
        val builder = AlertDialog.Builder(context)

        builder
            .setItems(list.map { it.name }.toTypedArray()) { dialog, which ->
                onItemSelect?.invoke(list[which])
                dialog.dismiss()
            }
            .setCancelable(true)

        return builder.create()
    }

    fun setDevices(list: ArrayList<ChromeCastDeviceViewModel>): SelectCafDeviceDialogBuilder {
        this.list = list
        return this
    }

    fun setOnItemSelect(onClickButton: ((ChromeCastDeviceViewModel) -> Unit)?): SelectCafDeviceDialogBuilder {
        this.onItemSelect = onClickButton
        return this
    }
}
