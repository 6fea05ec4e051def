/*
 * Leanback row carrying the profile header model, which the presenter reads without a null check.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.profile;

import androidx.leanback.widget.Row;

import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileHeaderModel;

public class ProfileHeaderRow extends Row {

    public LocalProfileHeaderModel mProfileHeaderModel;

    public ProfileHeaderRow() { }
}
