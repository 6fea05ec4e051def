/*
 * Binds a TitleRow to the uikit_row_title layout. It sets the title, the subtitle's text, colour
 * and visibility, and the root background. When a row colour is 0 it falls back to the subtitle
 * colours first read from a view, or to suggest_bg for the background. Unbind clears only the two
 * texts; colours and visibility are set again on every bind.
 */
package ru.valvonex.client.tv.ui.components.rows.title

import ru.valvonex.client.R
import android.content.res.ColorStateList
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row
import ru.valvonex.client.appivi.databinding.UikitRowTitleBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class TitleRowPresenter : BaseRowPresenter<UikitRowTitleBinding, TitleRow>() {

    /**
     * Captured from the first bound subtitle view, before any row colour is applied to it, and
     * shared by every later bind of this presenter. This lets a recycled view that last showed a
     * custom colour go back to the layout's colours.
     */
    private var defaultSubtitleColors: ColorStateList? = null

    override fun getLayoutId(): Int {
        return R.layout.uikit_row_title
    }

    override fun onBindViewHolder(binding: UikitRowTitleBinding, row: TitleRow) {
        binding as UikitRowTitleBinding
        row as TitleRow

        val context = binding.root.context
        val title = row.title
        if (title != null) {
            binding.title.text = title
        } else {
            binding.title.text = null
        }

        // The subtitle is shown only when the row has one; a colour of 0 keeps the layout's.
        binding.subtitle.text = row.subtitle
        val defaultColors = defaultSubtitleColors ?: binding.subtitle.textColors.also { defaultSubtitleColors = it }
        if (row.subtitleColor != 0) {
            binding.subtitle.setTextColor(row.subtitleColor)
        } else {
            binding.subtitle.setTextColor(defaultColors)
        }
        ViewUtils.setViewVisible(binding.subtitle, !row.subtitle.isNullOrEmpty())

        val color = row.backgroundColor
        // 0 is also fully transparent black as a ColorInt, so a row cannot ask for that colour; it
        // gets suggest_bg instead.
        if (color != 0) {
            binding.root.setBackgroundColor(color)
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.suggest_bg))
        }
    }

    override fun onUnbindRowViewHolder(binding: UikitRowTitleBinding) {
        binding as UikitRowTitleBinding

        // The background and subtitle colour are left as they are; the next bind always overwrites
        // them.
        binding.title.text = null
        binding.subtitle.text = null
    }
}
