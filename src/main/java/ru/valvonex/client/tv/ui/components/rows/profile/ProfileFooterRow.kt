/*
 * Leanback row that carries the optional footer model ProfileFooterRowPresenter reads when
 * binding.
 */
package ru.valvonex.client.tv.ui.components.rows.profile

import androidx.leanback.widget.Row

import ru.valvonex.client.tv.presentation.model.profile.LocalProfileFooterModel

class ProfileFooterRow : Row() {
    var profileFooterModel: LocalProfileFooterModel? = null
}
