/*
 * A Function1 over SettingsState, so an instance can be passed to updateSettingsAndFireScreenState
 * as the state transform. With mode 2 it builds the quality, language and subtitle option lists
 * from the controller's resolutionGroups, languages and subtitles, and rereads orientation,
 * marathon, localization page, speed and subscription flags. Any other mode refreshes only the
 * marathon flag. All inputs are read when the transform is invoked, so it reflects whatever
 * initQuality and initLocalizations last stored. Visibility, tab and selected indices are left
 * unchanged.
 */
package ru.valvonex.client.screensimpl.player.settings

import ru.valvonex.client.R

import java.util.Locale
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.StringSource

/**
 * Преобразование состояния настроек: при [mode] 2 заполняет списки и флаги настроек
 * из [controller], иначе обновляет только признак марафона.
 */
internal class ComposePlayerSettingsStateUpdate(
    private val controller: ComposePlayerSettingsController,
    private val mode: Int
) : Function1<ComposePlayerSettingsController.SettingsState, ComposePlayerSettingsController.SettingsState> {
    override fun invoke(state: ComposePlayerSettingsController.SettingsState): ComposePlayerSettingsController.SettingsState {
        return when (this.mode) {
            2 -> {
                val resolutionGroups = this.controller.resolutionGroups
                // Each group is shown through its first quality, and a group with no qualities
                // yields no option.
                val qualityList = ImmutableArray(resolutionGroups.mapNotNull { group ->
                    group.qualities.getOrNull(0)?.let { quality ->
                        val qualityTitle: String = when {
                            // The ADAPTIVE_ECONOMY entry shows the available_qualities text
                            // instead of a size.
                            quality.contentQuality == ContentQuality.ADAPTIVE_ECONOMY -> {
                                this.controller.strings.getString(R.string.available_qualities)
                            }
                            "purchase" != quality.restricted && !quality.isRestrictedBySubscription -> {
                                if (!quality.isAvailableAuto) {
                                    val filesize = quality.sizeInBytes
                                    if (filesize > 0) {
                                        ContentUtils.getSizeTextGbMb(filesize, this.controller.strings)
                                    } else {
                                        ""
                                    }
                                } else {
                                    ""
                                }
                            }
                            else -> ""
                        }

                        // A quality that is unavailable with no restriction value is marked not
                        // declared. Otherwise the subscription text is used, or, when offline, the
                        // downloaded text in lower case. A blank result becomes null.
                        val availabilityTitle = if (!quality.available && (quality.restricted == null || quality.restricted.isNullOrBlank())) {
                            this.controller.strings.getString(R.string.quality_is_not_declared)?.toString()
                        } else {
                            when {
                                quality.isRestrictedBySubscription -> this.controller.strings.getString(R.string.subscription)?.toString()
                                this.controller.delegateForSettings.isOffline() -> this.controller.strings.getString(R.string.downloaded)?.lowercase(Locale.ROOT)
                                else -> null
                            }
                        }?.let { it.takeIf { txt -> txt.isNotBlank() } }

                        // Non-blank parts are joined as "size • availability". When both parts are
                        // empty the footnote is null.
                        val supportTitle = listOfNotNull(
                            qualityTitle.takeIf { it.isNotBlank() },
                            availabilityTitle
                        ).joinToString(" • ").takeIf { it.isNotBlank() }

                        // The id is qualityKey, the same key initQuality compares to pick the
                        // selected group. An unavailable quality stays enabled if it carries any
                        // non-blank restriction value.
                        PlayerSettingsOption(
                            id = quality.qualityKey,
                            name = quality.title ?: "",
                            isEnabled = quality.available || !quality.restricted.isNullOrBlank(),
                            footnote = supportTitle?.let { StringSource.Plain(it) }
                        )
                    }
                }.toTypedArray())

                // A language without a localizationType gets id -1 and an empty name. Restricted
                // languages stay enabled so they can open the subscription flow.
                val languageList = ImmutableArray(this.controller.languages.map { language ->
                    PlayerSettingsOption(
                        id = language.localizationType?.id ?: -1,
                        name = language.localizationType.let { type -> if (type != null) type.shortTitle else "" },
                        isEnabled = language.available || language.isRestrictedBySubscription,
                        superscript = language.comment,
                        footnote = listOfNotNull(
                            language.localizationType?.description.takeIf { !it.isNullOrEmpty() },
                            this.controller.strings.getString(R.string.subscription).takeIf { language.isRestrictedBySubscription && !it.isNullOrEmpty() }
                        ).joinToString(" • ").takeIf { it.isNotBlank() }?.let { StringSource.Plain(it) }
                    )
                }.toTypedArray())

                // This step uses hasForcedSubtitles from the incoming state, so it depends on the
                // value initLocalizations last queued.
                val subtitlesList = ImmutableArray(this.controller.subtitles.map { subtitle ->
                    this.controller.makeSubtitleSettingsOption(subtitle, state.hasForcedSubtitles)
                }.toTypedArray())

                val isForcedHorizontalPlayerOrientation = this.controller.delegateForSettings.isForcedHorizontalPlayerOrientation()
                val isMarathonActive = this.controller.delegateForSettings.isMarathonActive()
                val isAudioAndSubtitlesAvailable = this.controller.isAudioAndSubtitlesAvailable()
                val shouldRestrictBySubscription = this.controller.delegateForSettings.shouldRestrictBySubscription()

                // Speed selection is disabled while the delegate reports a remote connection.
                state.copy(
                    qualityList = qualityList,
                    languageList = languageList,
                    subtitlesList = subtitlesList,
                    localizationPageEnabled = isAudioAndSubtitlesAvailable,
                    isSpeedSelectionEnabled = !this.controller.delegateForSettings.isRemoteConnected(),
                    forcedHorizontalMode = isForcedHorizontalPlayerOrientation,
                    isMarathonActive = isMarathonActive,
                    shouldRestrictBySubscription = shouldRestrictBySubscription
                )
            }
            else -> state.copy(
                isMarathonActive = this.controller.delegateForSettings.isMarathonActive()
            )
        }
    }
}
