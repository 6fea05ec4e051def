/*
 * Binds a TitleRow's title and subtitle into the title layout, hiding the subtitle view when the
 * row has none and clearing both texts on unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.title;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitRowTitleBinding;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.utils.ViewUtils;

public final class TitleRowPresenter extends BaseRowPresenter {

    @Override public int getLayoutID() {
        return R.layout.uikit_row_title;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, Row row) {
        final UikitRowTitleBinding titleBinding = (UikitRowTitleBinding) binding;
        final TitleRow titleRow = (TitleRow) row;
        // Null text is set explicitly, so a recycled view never keeps the previous row's title.
        if (titleRow.mTitle != null) {
            titleBinding.title.setText(titleRow.mTitle);
        } else {
            titleBinding.title.setText(null);
        }
        if (titleRow.mSubtitle != null){
            titleBinding.subtitle.setText(titleRow.mSubtitle);
            ViewUtils.setViewVisible(titleBinding.subtitle, true);
        } else {
            // Clearing and hiding together keep a recycled view from showing a stale subtitle.
            titleBinding.subtitle.setText(null);
            ViewUtils.setViewVisible(titleBinding.subtitle, false);
        }
    }

    @Override
    public void onUnbindRowViewHolder(ViewDataBinding binding) {
        // Only the texts are cleared here; subtitle visibility is left as is and is reset on the
        // next bind.
        final UikitRowTitleBinding titleBinding = (UikitRowTitleBinding) binding;
        titleBinding.title.setText(null);
        titleBinding.subtitle.setText(null);
    }
}
