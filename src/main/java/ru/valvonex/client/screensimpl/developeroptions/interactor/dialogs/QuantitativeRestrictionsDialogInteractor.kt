/*
 * Builds the initial state of the quantitative restrictions dialog from the option's resolved
 * display name. The context and preferences manager are injected but not read in this method.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import android.content.Context
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.QuantitativeRestrictionsDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class QuantitativeRestrictionsDialogInteractor @Inject constructor(
    internal val context: Context,
    internal val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
) {

    /**
     * Each call creates a new state through the factory, so no state is kept between dialog
     * openings.
     */
    fun showDialogState(): QuantitativeRestrictionsDialogState {
        val option = strings.getString(DeveloperOption.QUANTITATIVE_RESTRICTIONS.preferenceKey)
        // The two booleans are passed by position, and their meaning is set by
        // QuantitativeRestrictionsDialogFactory.createDialogState. Check that signature before
        // changing them.
        return QuantitativeRestrictionsDialogFactory.createDialogState(option, true, false)
    }
}
