/*
 * Binds an AvatarsFooterRow to the row_avatars_footer layout by putting one of two string
 * resources into its title, chosen by the row's isChild flag. Unbinding empties the title, so a
 * recycled view shows no text from an earlier row.
 */
package ru.valvonex.client.tv.ui.components.rows.profilewatching

import ru.valvonex.client.R
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row
import ru.valvonex.client.appivi.databinding.RowAvatarsFooterBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter

@StabilityInferred(parameters = 0)
class AvatarsFooterRowPresenter : BaseRowPresenter<RowAvatarsFooterBinding, AvatarsFooterRow>() {
    override fun getLayoutId(): Int {
        return R.layout.row_avatars_footer
    }

    override fun onBindViewHolder(binding: RowAvatarsFooterBinding, row: AvatarsFooterRow) {
        binding as RowAvatarsFooterBinding
        row as AvatarsFooterRow

        val resources: Resources = binding.root.resources
        // The flag is read only here, so changing isChild on a row that is already bound shows up
        // only on its next bind.
        if (row.isChild) {
            binding.title.setText(resources.getString(R.string.avatars_footer_row))
        } else {
            binding.title.setText(resources.getString(R.string.avatars_footer_row_2))
        }
    }

    override fun onUnbindRowViewHolder(binding: RowAvatarsFooterBinding) {
        binding as RowAvatarsFooterBinding

        // Only the text is reset; the next bind always sets it again.
        binding.title.setText(null)
    }
}
