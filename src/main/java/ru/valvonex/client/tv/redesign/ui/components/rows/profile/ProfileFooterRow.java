/*
 * Leanback row carrying a profile footer model; the presenter dereferences mProfileFooterModel
 * without a check, so set it before binding.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.profile;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileFooterModel;

public class ProfileFooterRow extends Row {
    public LocalProfileFooterModel mProfileFooterModel;


    public ProfileFooterRow() {
        super();
    }
}
