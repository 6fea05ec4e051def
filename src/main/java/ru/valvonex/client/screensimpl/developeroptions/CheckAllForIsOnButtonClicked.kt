/*
 * Handles the "check all" action for one of three toggle dialogs on the developer options screen,
 * chosen by the event's key. Each branch gives its own interactor a preference key, the items to
 * mark and a fromVersion value. It then fires that interactor's showDialogState as a
 * TogglesDialogState, built only after the save returns. A key that finds no option, or finds one
 * without a branch here, ends in fail with the event class name and the key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.developer.TogglesDialogState
import ru.valvonex.utils.Assert.fail

@Suppress("RedundantWith", "SameParameterValue")
internal fun DeveloperOptionsScreenPresenter.handleCheckAllForIsOnButtonClicked(event: TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent): Unit = event.run {
    // When findByName yields null, return fail exits the function at once, so the when only ever
    // sees a found option.
    when (val option = DeveloperOption.findByName(key) ?: return fail("Event: ${TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent::class.qualifiedName}." +
        " Key='$key'. Message: Option not found by the key.")) {

        DeveloperOption.FEATURE_TOGGLES_BUTTON ->
            featureTogglesDialogInteractor.saveCheckAllForIsOnDialogData(
                "pref_developer_options_feature_toggles",
                AppConfiguration.FeatureToggles.Toggle.entries,
                AppConfiguration.FeatureToggles.fromVersion
            )
                .also { fireState(featureTogglesDialogInteractor.showDialogState(), TogglesDialogState::class.java) }

        DeveloperOption.QUALITATIVE_RESTRICTIONS ->
            qualitativeRestrictionTogglesDialogInteractor.saveCheckAllForIsOnDialogData(
                "pref_developer_options_qulitative_feature_toggles",
                AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.entries,
                AppConfiguration.Restrictions.Qualitative.fromVersion
            )
                .also { fireState(qualitativeRestrictionTogglesDialogInteractor.showDialogState(), TogglesDialogState::class.java) }

        // Unlike the other branches, the items here are the three restriction groups themselves,
        // not an entries list, wrapped with asIterable to fit the same parameter.
        DeveloperOption.ENABLED_RESTRICTIONS ->
            restrictionTogglesDialogInteractor.saveCheckAllForIsOnDialogData(
                "pref_enabled_restrictions_feature_toggles",
                arrayOf<AppConfiguration.Restrictions.Restriction>(
                    AppConfiguration.Restrictions.Qualitative,
                    AppConfiguration.Restrictions.Quantitative,
                    AppConfiguration.Restrictions.Prefetcher
                ).asIterable(),
                AppConfiguration.Restrictions.fromVersion
            )
                .also { fireState(restrictionTogglesDialogInteractor.showDialogState(), TogglesDialogState::class.java) }

        else -> fail("Event: ${TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent::class.qualifiedName}." +
            " Key='$key'. Found option by key=$option. Message: Attempt to handle an event with an unexpected key.")
    }
}
