/*
 * Runs once the player screen is ready and hands the content's settings controller, provider and
 * handler to the delegate's settings controller. It keeps the delegate's localization id in step
 * with the content settings, then refreshes quality and localization choices and fires a settings
 * state update. The ReadyScope argument is not read.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.screensimpl.player.settings.ComposePlayerSettingsStateUpdate
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.settings.SettingsHandler

internal class ContentSettingsReadyBlock(
    private val delegate: PlayerScreenControllerDelegate,
    private val contentSettingsController: ContentSettingsController?,
    private val settingsProvider: HolderSettingsProvider?,
    private val settingsHandler: SettingsHandler?,
) : suspend (PlayerScreenControllerDelegate.ReadyScope) -> Unit {
    override suspend fun invoke(readyScope: PlayerScreenControllerDelegate.ReadyScope) {
        // Takes the content controller's current localization id, and keeps the delegate's
        // existing id when there is no controller or its id is null.
        delegate.currentLocalizationId = contentSettingsController?.mCurrentLocalizationId
            ?: delegate.currentLocalizationId
        settingsProvider?.getLocalizationById(delegate.currentLocalizationId)

        with(delegate.settingsController) {
            // These three are assigned before initQuality and initLocalizations run on the same
            // settings controller.
            this.settingsController = contentSettingsController
            this.settingsProvider = this@ContentSettingsReadyBlock.settingsProvider
            this.settingsHandler = this@ContentSettingsReadyBlock.settingsHandler
            if (contentSettingsController != null) {
                settingsChangedListener?.let {
                    contentSettingsController.mOnSettingsChangeListeners.add(it)
                }
                // This is true only with a provider that returns a non-empty list, so a missing
                // provider or a null list gives false.
                this.unavailableResolutionsPresent =
                    this@ContentSettingsReadyBlock.settingsProvider?.getResolutionGroupsRequireSubscription(contentSettingsController.mCurrentLocalizationId)
                        ?.isNotEmpty() == true
            }
            initQuality()
            initLocalizations(true)
            updateSettingsAndFireScreenState(ComposePlayerSettingsStateUpdate(this, 2))
        }
    }

}
