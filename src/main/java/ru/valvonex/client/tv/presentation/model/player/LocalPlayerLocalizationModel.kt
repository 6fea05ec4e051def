/*
 * Wraps a localization as a checkable row that is never a stub. It is enabled when the
 * localization is available or restricted by subscription, and it has an optional footnote.
 */
package ru.valvonex.client.tv.presentation.model.player

import ru.valvonex.client.tv.presentation.model.base.LocalCheckableModel
import ru.valvonex.models.content.DescriptorLocalization

class LocalPlayerLocalizationModel(
    model: DescriptorLocalization,
    val footnote: String?,
) : LocalCheckableModel<DescriptorLocalization>(
    model.available || model.isRestrictedBySubscription(),
    false,
    model
)
