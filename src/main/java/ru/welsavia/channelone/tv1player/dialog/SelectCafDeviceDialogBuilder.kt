package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel

class SelectCafDeviceDialogBuilder(var context: Context) {

    private var onItemSelect: ((ChromeCastDeviceViewModel) -> Unit)? = null
    /**
     * Empty by default, which gives a dialog with no items.
     */
    private var list = ArrayList<ChromeCastDeviceViewModel>()


    fun build(): Dialog {
        val builder = AlertDialog.Builder(context)

        builder
            .setItems(list.map { it.name }.toTypedArray()) { dialog, which ->
                `$r8$lambda$y8rrj97jVuxDz8BXCaymyC42Fqc`(this, dialog, which)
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

    companion object {
        /**
         * The device list's click: hands the chosen device on and closes the dialog.
         * DialogClickListener's kind 1 calls it too.
         */
        @JvmStatic
        fun `$r8$lambda$y8rrj97jVuxDz8BXCaymyC42Fqc`(builder: SelectCafDeviceDialogBuilder, dialog: DialogInterface, which: Int) {
            builder.onItemSelect?.invoke(builder.list[which])
            dialog.dismiss()
        }
    }
}
