/*
 * Builds a single-choice quality dialog from the given video properties, or from the full Quality
 * list when none are given. The preselected row comes from setSelectedQuality. Its index, and the
 * index of each later tap, is stored in the list view's tag. OK reads the tag to pick the quality
 * it passes on. Cancel only runs its callback, and both buttons then cancel the dialog.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import kotlin.collections.emptyList
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.util.QualityUtils

class SelectQualityDialogBuilder(
    var context: Context,
    val properties: List<VideoProperties> = emptyList()
) {
    private val title: String = context.getString(R.string.quality_title)
    private val cancel: String = context.getString(R.string.quality_cancel)
    private val ok: String = context.getString(R.string.quality_ok)

    private var selectedQuality: Quality = Quality.Auto

    private var onClickCancelButton: (() -> Unit)? = null
    private var onClickOkButton: ((Quality) -> Unit)? = null

    fun build(): Dialog {
        val builder = AlertDialog.Builder(context)

        val qualities = if (properties.isNotEmpty()) {
            QualityUtils.qualityMapper(properties)
        } else {
            Quality.getList()
        }

        // A selected quality missing from the list falls back to the last row: with [q1080p,
        // q720p, Auto] and q480p selected, indexOf gives -1, so row 2 is checked. An empty list
        // would also give -1 here.
        var checkedItem = qualities.indexOf(selectedQuality)
        if (checkedItem == -1) {
            checkedItem = qualities.size - 1
        }

        builder
            .setTitle(title)
            .setSingleChoiceItems(
                qualities
                    .map {
                        // Every quality other than the five named ones, Auto included, gets the
                        // auto label.
                        if (it == Quality.q1080p) context.getString(R.string.quality_1080p)
                        else if (it == Quality.q720p) context.getString(R.string.quality_720p)
                        else if (it == Quality.q480p) context.getString(R.string.quality_480p)
                        else if (it == Quality.q360p) context.getString(R.string.quality_360p)
                        else if (it == Quality.q240p) context.getString(R.string.quality_240p)
                        else context.getString(R.string.quality_auto)
                    }
                    .toTypedArray(),
                checkedItem
            ) { dialog, which -> storeCheckedIndex(dialog, which) }
            .setPositiveButton(ok) { dialog, _ ->
                val index = (dialog as AlertDialog).listView.tag as Int? ?: 0

                // The index above falls back to 0 when the tag is unset, but build() seeds the tag
                // with checkedItem, so pressing OK without a tap returns the preselected quality.
                onClickOkButton?.invoke(qualities[index])
                dialog.cancel()
            }
            .setNegativeButton(cancel) { dialog, _ ->
                onClickCancelButton?.invoke()
                dialog.cancel()
            }
            .setCancelable(true)

        val dialog = builder.create()

        // Seeding has to come after create(), since the list view only exists on the built dialog;
        // without it, OK would read null and choose row 0.
        dialog.listView.tag = checkedItem

        return dialog
    }

    fun setSelectedQuality(selectedQuality: Quality): SelectQualityDialogBuilder {
        this.selectedQuality = selectedQuality
        return this
    }

    fun setOnClickCancelButton(onClickButton: (() -> Unit)?): SelectQualityDialogBuilder {
        this.onClickCancelButton = onClickButton
        return this
    }

    fun setOnClickOkButton(onClickButton: ((Quality) -> Unit)?): SelectQualityDialogBuilder {
        this.onClickOkButton = onClickButton
        return this
    }

    companion object {
        /**
         * The quality list's click: the chosen row's index is kept in the list view's tag, where
         * the OK button reads it. DialogDismissClickListener hands its other clicks here.
         */
        @JvmStatic
        fun storeCheckedIndex(dialog: DialogInterface, which: Int) {
            (dialog as AlertDialog).listView.tag = which
        }
    }
}
