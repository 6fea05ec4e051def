/*
 * Shows a fullscreen dialog about a limit on simultaneous views, using its own content layout. It
 * differs from the base dialog only in how the subtitle is drawn: line breaks become HTML breaks
 * and the text is rendered as HTML, so any markup in the subtitle is interpreted too. Its builder
 * only creates this dialog type.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.text.Html
import android.text.TextUtils

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.utils.ViewUtils

class SimultaneousViewsRestrictionDialog : FullscreenDialog() {

    override fun getLayoutId(): Int {
        return R.layout.fr_dialog_simultaneous_views_restriction
    }

    override fun setSubtitleText(subtitle: String?) {
        // With no subtitle view or an empty subtitle nothing is changed, so the view keeps the
        // visibility set by the layout.
        if (subtitleTxt != null && !TextUtils.isEmpty(subtitle)) {
            val text = subtitle.toString()
            // Переносы строк заменяются на html-теги, так как текст выводится через Html.fromHtml
            val html = text.replace("\n", "<br />")
            subtitleTxt?.text = Html.fromHtml(html)
            // Inside this branch the subtitle is non-empty, so this call makes the view visible.
            ViewUtils.setViewVisible(subtitleTxt, !TextUtils.isEmpty(subtitle))
        }
    }


    class Builder(context: Context) :
        FullscreenDialog.Builder<SimultaneousViewsRestrictionDialog>(context) {
        override fun createDialog(): SimultaneousViewsRestrictionDialog {
            return SimultaneousViewsRestrictionDialog()
        }

        override fun self(): FullscreenDialog.Builder<SimultaneousViewsRestrictionDialog> {
            return this
        }

        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            val restrictionDialog = dialog as SimultaneousViewsRestrictionDialog
            super.build(restrictionDialog)

            return restrictionDialog
        }
    }

}
