/*
 * Leanback row that carries the optional header model ProfileHeaderRowPresenter reads when
 * binding.
 */
package ru.valvonex.client.tv.ui.components.rows.profile

import androidx.leanback.widget.Row

import ru.valvonex.client.tv.presentation.model.profile.LocalProfileHeaderModel

class ProfileHeaderRow : Row() {
    var profileHeaderModel: LocalProfileHeaderModel? = null
}
