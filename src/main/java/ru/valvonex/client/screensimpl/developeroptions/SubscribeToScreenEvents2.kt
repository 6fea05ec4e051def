/*
 * Stores the bucket and the checked set chosen in the A/B test dialog in preferences, refreshes
 * the A/B test option from them, and fires a dismiss state for the dialog.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.AbTestDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.AbTestsDialogState

class SubscribeToScreenEvents2(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: AbtestDialogEvents.DialogConfirmedEvent) {
        with(presenter.abTestDialogInteractor) {
            val bucket = event.bucket
            val checkedSet = event.checkedSet
            preferencesManager.put("pref_developer_options_abtest_group", bucket)
            preferencesManager.put("pref_developer_options_abtest", checkedSet)
            // This runs after both writes, so anything it reads from preferencesManager already
            // holds the new bucket and set.
            DeveloperOption.ABTEST_BUTTON.update(preferencesManager)

            // The dismiss state carries an empty bucket and empty name arrays; only the option key
            // string is filled in.
            presenter.fireState(
                AbTestDialogFactory.createDialogDismissState(
                    optionKey = strings.getString(DeveloperOption.ABTEST_BUTTON.preferenceKey),
                    bucket = "",
                    testNames = emptyArray(),
                    checkedTestNames = emptyArray()
                ),
                AbTestsDialogState::class.java
            )
        }
    }
}
