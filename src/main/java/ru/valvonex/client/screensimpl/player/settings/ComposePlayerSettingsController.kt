/*
 * Keeps the player settings screen's state as one immutable SettingsState and republishes it to
 * the delegate after every change. Content data comes in through settingsProvider and
 * settingsController. initLocalizations and initQuality copy it into languages, subtitles,
 * resolutionGroups and the selected indices, and settingsChangedListener reruns them when the
 * content's settings change. onSettingsEvent turns user actions into calls on settingsHandler or
 * the delegate, then updates the state. Every state change goes through
 * updateSettingsAndFireScreenState, which applies the change later inside sequentialWorkerScope,
 * not at call time. onDestroy detaches the listener and drops the content objects.
 */
package ru.valvonex.client.screensimpl.player.settings

import ru.valvonex.client.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.player.SettingsEvent
import ru.valvonex.logging.L
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.player.flow.VideoPlayerBack
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.settings.SettingsHandler
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.StringSource
import ru.valvonex.utils.ArrayUtils

/**
 * Контроллер настроек плеера для Compose-экрана.
 *
 * Отвечает за бизнес-логику настроек: управление качеством видео, скоростью воспроизведения,
 * локализациями и субтитрами.
 */
internal class ComposePlayerSettingsController(
    val delegateForSettings: DelegateForSettingsContract,
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
    val sequentialWorkerScope: CoroutineScope
) {

    /**
     * Инкапсулирует состояние настроек плеера как единый неизменяемый объект.
     *
     * Все поля имеют значения по умолчанию и могут быть частично обновлены через copy().
     */
    data class SettingsState(
        val isScreenVisible: Boolean = false,
        val selectedTab: Int = 0,
        val qualityList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),
        val languageList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),
        val subtitlesList: ImmutableArray<PlayerSettingsOption> = ImmutableArray(emptyArray()),
        val localizationPageEnabled: Boolean = true,
        val selectedQuality: Int = 0,
        val selectedLanguage: Int = 0,
        val selectedSubtitle: Int = 0,
        val selectedSpeed: Int = 1,
        val isSpeedSelectionEnabled: Boolean = false,
        val hasForcedSubtitles: Boolean = false,
        val forcedHorizontalMode: Boolean = false,
        val isMarathonActive: Boolean = false,
        val shouldRestrictBySubscription: Boolean = false
    )

    /** Текущее состояние всех настроек плеера */
    @Volatile
    var currentSettingsState: SettingsState = SettingsState()

    /** Коллекция доступных групп качества. Заполняется в [initQuality] */
    var resolutionGroups: List<HolderSettingsProvider.ResolutionGroup> = emptyList()

    /** Доступные локализации (языки). */
    var languages: List<DescriptorLocalization> = emptyList()

    /** Доступные субтитры. */
    var subtitles: List<Subtitle> = emptyList()

    /** Есть ли недоступные качества; при смене вкладки показывается сообщение об ограничении */
    var unavailableResolutionsPresent: Boolean = false

    /** Провайдер настроек из воспроизводимого контента (видео, качество, локализация) */
    var settingsProvider: VideoPlayerBack.SettingsProvider? = null

    /** Применяет выбранные пользователем локализацию, качество и субтитры */
    var settingsHandler: SettingsHandler? = null

    /** Контроллер настроек контента, управляющий локализацией и качеством */
    var settingsController: ContentSettingsController? = null

    /** ID принудительных субтитров. Если не 0, обычные субтитры блокируются */
    var forcedSubtitlesId = 0

    /**
     * Реализация интерфейса для отслеживания изменений настроек.
     *
     * Слушает события изменения локализации и качества,
     * обновляет UI компоненты и возобновляет воспроизведение.
     */
    val settingsChangedListener = object : ContentSettingsController.OnSettingsChangeListener {
        override fun onLocalizationSettingsChanged() {
            // Passing false re-reads languages and subtitles without calling
            // setCurrentLocalization or setCurrentSubtitles again on the controller that raised
            // the event.
            initLocalizations(false)
            delegateForSettings.resumeFromAutoPause()
        }

        override fun onQualitySettingsChanged() {
            // Rebuilds resolutionGroups for the current localization and recomputes
            // selectedQuality. The displayed qualityList is not rebuilt by this call.
            initQuality()
            delegateForSettings.resumeFromAutoPause()
        }
    }

    /**
     * The player screen is destroyed: the settings listener leaves the content's settings
     * controller, and the controller, provider and handler that it brought are dropped.
     */
    fun onDestroy() {
        // The listener must be removed while the reference still exists. After the next line it
        // can no longer be reached, and the content controller would keep calling into this
        // screen.
        settingsController?.mOnSettingsChangeListeners?.remove(settingsChangedListener)
        // After these three lines, initLocalizations and initQuality return early,
        // isAudioAndSubtitlesAvailable returns false, and isSubtitleUnavailable returns true for
        // any id other than -1.
        settingsController = null
        settingsProvider = null
        settingsHandler = null
    }

    /** Возвращает true если экран настроек видим */
    fun getSettingsAreVisible(): Boolean = currentSettingsState.isScreenVisible

    /** Закрывает экран настроек */
    internal fun hideSettings() {
        // The tab is read at call time, so the delegate gets the tab from the last applied state,
        // not from changes still queued in the scope.
        val selectedTabAtClose = currentSettingsState.selectedTab
        delegateForSettings.onSettingsClose(selectedTabAtClose)

        updateSettingsAndFireScreenState { currentState ->
            currentState.copy(
                isScreenVisible = false
            )
        }
    }

    /**
     * Инициализирует доступные локализации (языки) для выбранного контента.
     *
     * Извлекает список локализаций и субтитров из settingsProvider для текущей локализации (языка).
     *
     * @param shouldSaveSettings если true, выбранные локализация и субтитры применяются в контроллере настроек
     */
    fun initLocalizations(shouldSaveSettings: Boolean) {
        // Without a content settings controller nothing is read, and languages, subtitles and the
        // state keep their previous values.
        val settings = settingsController ?: return

        // The ids are captured once. The rest of the method uses these values even if the
        // setCurrent calls below change the controller's fields.
        val currentSubtitleId = settings.mCurrentSubtitlesId
        val currentLocalizationId = settings.mCurrentLocalizationId

        // This array is what the screen lists and what the selected index points into. The
        // per-localization array from getSubtitles below is used only to find forced subtitles.
        val localizedSubtitleArray = settingsProvider?.getAllSubtitles()

        val localizationsList: Array<DescriptorLocalization>? =
            settingsProvider?.getLocalizations()
        // A missing provider or a null array leaves languages empty.
        languages = localizationsList?.toList() ?: emptyList()

        val currentLocalization: DescriptorLocalization? =
            settingsProvider?.getLocalizationById(currentLocalizationId)

        // Only when saving, the localization looked up by the current id is written back to the
        // controller.
        if (shouldSaveSettings) {
            settings.setCurrentLocalization(
                currentLocalization,
                false,
                true,
            )
        }

        val currentSubtitlesArray: Array<Subtitle>? =
            settingsProvider?.getSubtitles(currentLocalizationId)
        // Only subtitles of the current localization with force set can become forced.
        val availableForced = currentSubtitlesArray?.filter { it.force }

        // The first forced entry wins. For example, forced ids 5 and 7 give 5, and no forced
        // entries give 0, which the rest of the class reads as having no forced subtitles.
        forcedSubtitlesId = if (availableForced.isNullOrEmpty().not()) {
            availableForced?.first()?.id ?: 0
        } else {
            0
        }

        // Единственные субтитры без языка не показываются
        val subtitlesList = localizedSubtitleArray?.toList().takeIf { array ->
            array != null
                    && (array.isNotEmpty()
                    && (array.size > 1 || array[0].subtitleType?.lang?.id != 0))
        } ?: emptyList()
        // For example, a single subtitle whose lang id is 0 gives an empty list. A single subtitle
        // with lang id 3, or with a missing type or lang (null is not 0), is kept, and two or more
        // subtitles are always kept.
        subtitles = subtitlesList

        // This flag is stored in the state and later passed to makeSubtitleSettingsOption to mark
        // every non-forced entry as not declared.
        val hasForcedSubtitles = forcedSubtitlesId != 0

        // With forced subtitles the forced entry is preselected. Otherwise the entry matching the
        // controller's current subtitle id is preselected, but only if it has a subtitleType. The
        // index is its position in the full array.
        val preSelectedSubtitle = if (hasForcedSubtitles) {
            localizedSubtitleArray?.withIndex()?.firstOrNull { (_, subtitle) ->
                forcedSubtitlesId == subtitle.id
            }?.let { Pair(it.index, it.value) }
        } else {
            localizedSubtitleArray?.withIndex()
                ?.firstOrNull { (_, subtitle) ->
                    subtitle.subtitleType != null && subtitle.id == currentSubtitleId
                }?.let { Pair(it.index, it.value) }
        }

        // Until the preference flag is true, the first entry with a positive type id and
        // enabledByDefault replaces the preselection, even a forced one. If no entry qualifies, it
        // falls back to the preselection.
        val selectedSubtitles = if (!preferencesManager.get(
                "preference_subtitles_were_selected",
                false
            )
        ) {
            localizedSubtitleArray?.withIndex()?.firstOrNull { (_, subtitle) ->
                subtitle.subtitleType?.id?.let { it > 0 } == true
                        && subtitle.enabledByDefault == true
            }?.let { Pair(it.index, it.value) } ?: preSelectedSubtitle
        } else {
            preSelectedSubtitle
        }

        // A null selection leaves the controller's subtitles untouched.
        if (shouldSaveSettings) {
            selectedSubtitles?.second?.let { settings.setCurrentSubtitles(it, false) }
        }

        // The lambda runs later, so subtitles and isAudioAndSubtitlesAvailable are read at that
        // time. selectedLanguage is -1 when no language carries the current id, and
        // selectedSubtitle falls back to 0 when nothing was selected.
        updateSettingsAndFireScreenState { currentState ->
            currentState.copy(
                subtitlesList = ImmutableArray(subtitles.map {
                    makeSubtitleSettingsOption(it, hasForcedSubtitles)
                }.toTypedArray()),
                localizationPageEnabled = isAudioAndSubtitlesAvailable(),
                selectedLanguage = languages.indexOfFirst { language ->
                    language.localizationType?.id == currentLocalizationId
                },
                selectedSubtitle = selectedSubtitles?.first ?: 0,
                hasForcedSubtitles = hasForcedSubtitles
            )
        }
    }

    /**
     * Инициализирует доступные качества видео для выбранного контента.
     *
     * Извлекает группы разрешений и качеств из settingsProvider для текущей локализации.
     * Порядок: адаптивное качество и его вариант с экономией трафика, остальные доступные, затем недоступные.
     */
    fun initQuality() {
        // Both the controller and the provider are required; without either, resolutionGroups
        // keeps its old value.
        val settings = settingsController ?: return
        val provider = settingsProvider ?: return

        val id = settings.mCurrentLocalizationId

        // A null result from the provider is treated as no available groups.
        val rawAvailableResolutionGroups = provider.getAvailableResolutionGroups(id) ?: emptyArray()

        // This is the first group that has an ADAPTIVE quality anywhere among its qualities, not
        // necessarily as its first entry.
        val adaptiveEconomyGroup: HolderSettingsProvider.ResolutionGroup? =
            rawAvailableResolutionGroups.firstOrNull { resolutionGroup ->
                resolutionGroup.qualities.map { it.contentQuality }
                    .contains(ContentQuality.ADAPTIVE)
            }
        val adaptiveQuality: Quality? =
            adaptiveEconomyGroup?.qualities?.firstOrNull { quality ->
                quality.contentQuality == ContentQuality.ADAPTIVE
            }

        // A synthetic quality is built with the key "adaptive_traffic_economy". It shares
        // availability, restriction and files with the adaptive quality, takes its title from
        // quality_small_traffic, and is wrapped in its own group by createWithQuality.
        val availableGroups = if (adaptiveQuality != null && adaptiveEconomyGroup != null) {
            val adaptiveTrafficEconomyQuality = Quality()
            adaptiveTrafficEconomyQuality.available = adaptiveQuality.available
            adaptiveTrafficEconomyQuality.restricted = adaptiveQuality.restricted
            adaptiveTrafficEconomyQuality.quality = "adaptive_traffic_economy"
            adaptiveTrafficEconomyQuality.qualityKey = "adaptive_traffic_economy"
            adaptiveTrafficEconomyQuality.files = adaptiveQuality.files
            adaptiveTrafficEconomyQuality.title = strings.getString(R.string.quality_small_traffic)
            adaptiveTrafficEconomyQuality.resolution_title = adaptiveTrafficEconomyQuality.title
            adaptiveTrafficEconomyQuality.resolution_group = "adaptive_traffic_economy"
            val adaptiveEconomyGrp = provider.createWithQuality(adaptiveTrafficEconomyQuality)

            // The result is the adaptive group, the economy group, then the remaining raw groups
            // in their original order, with contains skipping the adaptive group already placed.
            // For example, raw [1080, adaptive, 720] becomes [adaptive, economy, 1080, 720].
            arrayOf(
                adaptiveEconomyGroup,
                adaptiveEconomyGrp
            ).toMutableList().apply {
                rawAvailableResolutionGroups.forEach { group ->
                    if (!this.contains(group)) {
                        this.add(group)
                    }
                }
            }.toTypedArray()
        } else {
            // Without an adaptive quality the raw order is kept and no economy entry is added.
            rawAvailableResolutionGroups
        }

        val unavailableResolutionGroups =
            provider.getUnavailableResolutionGroups(id) ?: emptyArray()
        // Unavailable groups always follow the available ones. Positions in this list are what
        // QualityPositionSelected indexes and what ComposePlayerSettingsStateUpdate maps into
        // options.
        resolutionGroups = (availableGroups + unavailableResolutionGroups).toList()

        // A group matches only through its first quality's key. The result is -1 when the
        // controller's current key is null, when no group matches, or when the controller is gone
        // by the time the lambda runs.
        updateSettingsAndFireScreenState { currentState ->
            currentState.copy(
                selectedQuality = resolutionGroups.indexOfFirst { group ->
                    settingsController?.mCurrentQualityKey != null
                            && settingsController?.mCurrentQualityKey == group.qualities?.firstOrNull()?.qualityKey
                },
            )
        }
    }

    /**
     * Возвращает true если доступны субтитры или переведённые языки.
     *
     * Проверяет список субтитров, требующих подписки, списки локализаций,
     * чтобы определить, должна ли быть доступна страница языков и субтитров.
     */
    fun isAudioAndSubtitlesAvailable(): Boolean {
        val settings = settingsController ?: return false
        val provider = settingsProvider ?: return false
        val currentLocalizationId = settings.mCurrentLocalizationId
        // Localizations and subtitles that require a subscription also count, so the page can open
        // to offer them.
        val localizationsList = provider.getLocalizationsRequireSubscription()

        val subtitlesList = provider.getSubtitlesRequireSubscription(currentLocalizationId)

        // A single language with no localizationType counts as no real choice and forces false,
        // whatever else is available.
        val hasOnlyEmptyLocalization =
            languages.size == 1 && languages.first().localizationType == null

        L.l4(currentLocalizationId, subtitles.size, languages.size, subtitlesList)

        // Any non-empty languages list makes the result true on its own. With an empty list, the
        // result needs more than one subtitle or subscription-only entries. For example, no
        // languages, one subtitle and no subscription lists give false.
        return !hasOnlyEmptyLocalization && (subtitles.size > 1
                || (subtitlesList?.size ?: 0) > 0
                || languages.size >= 1
                || (localizationsList?.size ?: 0) > 0)
    }

    /**
     * Возвращает true если субтитры недоступны для выбора.
     *
     * Субтитры недоступны, если их нет среди субтитров текущей локализации, если они не доступны
     * и не ограничены подпиской, или если заданы принудительные субтитры с другим id.
     */
    fun isSubtitleUnavailable(subtitle: Subtitle?): Boolean {
        // Id -1 skips the localization lookup. Such an entry is unavailable only while a forced id
        // other than -1 is set.
        if (subtitle != null && subtitle.id == -1) {
            return forcedSubtitlesId != 0 && subtitle.id != forcedSubtitlesId
        }

        // Without a controller, every subtitle other than id -1 is reported as unavailable.
        val settings = settingsController ?: return true
        val provider = settingsProvider

        val currentLocalization =
            provider?.getLocalizationById(settings.mCurrentLocalizationId)
        val currentSubtitles = currentLocalization?.subtitles

        // The subtitle is matched by id against the subtitles of the current localization only,
        // not against the full list the screen shows.
        val currentSubtitle = if (currentSubtitles.isNullOrEmpty()) {
            null
        } else {
            currentSubtitles.firstOrNull { subtitleFromSubtitles ->
                subtitleFromSubtitles?.id == subtitle?.id
            }
        }

        // An entry that is not available but is restricted by subscription stays enabled, so
        // tapping it reaches onSubscriptionButton. For example, with forced id 5, an available
        // subtitle with id 7 is still unavailable.
        return currentSubtitle == null || (
                (!currentSubtitle.available && !currentSubtitle.isRestrictedBySubscription)
                        || (forcedSubtitlesId != 0 && currentSubtitle.id != forcedSubtitlesId))
    }

    /**
     * Создаёт опцию настроек для субтитров.
     *
     * Подпись сообщает об отсутствии субтитров в текущей локализации, об ограничении
     * подпиской или содержит описание субтитров.
     */
    fun makeSubtitleSettingsOption(subtitle: Subtitle, forcedSettings: Boolean): PlayerSettingsOption {
        val settings = settingsController
        val provider = settingsProvider

        // Without a controller or provider there is no footnote at all.
        val supportTitle: StringSource? =
            if (settings != null && provider != null) {
                val currentLocalization =
                    provider.getLocalizationById(settings.mCurrentLocalizationId)

                // Because && binds tighter than ||, this reads as (forced mode and not the forced
                // id) or (id other than -1 and missing from the current localization). Either case
                // gives settings_not_declared.
                if (forcedSettings && subtitle.id != forcedSubtitlesId || (subtitle.id != -1 && !ArrayUtils.contains(currentLocalization.subtitles) { it?.id == subtitle.id })) {
                    StringSource.Resource(R.string.settings_not_declared)
                } else {
                    if (subtitle.isRestrictedBySubscription) {
                        // The description and the subscription text are joined as "description •
                        // subscription". An empty description is dropped, leaving only the
                        // subscription text.
                        listOfNotNull(
                            subtitle.subtitleType?.description
                                .takeIf { !it.isNullOrEmpty() },
                            strings.getString(R.string.subscription),
                        ).joinToString(separator = " • ")
                            .takeIf { !it.isBlank() }
                            ?.let { StringSource.Plain(it) }
                    } else {
                        subtitle.subtitleType?.description?.takeIf { !it.isBlank() }?.let { StringSource.Plain(it) }
                    }
                }
            } else {
                null
            }

        // The name falls back to the description when the title is null or blank. isEnabled
        // follows the same rules as isSubtitleUnavailable.
        return PlayerSettingsOption(
            id = subtitle.id,
            name = subtitle.subtitleType.title
                ?.takeIf { !it.isNullOrEmpty() && it.isNotBlank() }
                ?: subtitle.subtitleType.description,
            isEnabled = !isSubtitleUnavailable(subtitle),
            superscript = subtitle.comment,
            footnote = supportTitle
        )
    }

    /**
     * Основная логика обработки событий настроек
     */
    internal fun onSettingsEvent(event: SettingsEvent) {
        // In the selection branches, restricted items go to the subscription flow first. A change
        // is applied only when the position differs from the currently selected one.
        when (event) {
            is SettingsEvent.ShowSettingsEvent -> {
                val isForAudioAndSubtitles = event.isForAudioAndSubtitles

                // The delegate is told before the visibility change is queued, so it runs before
                // the state update reaches the UI.
                delegateForSettings.onSettingsOpen()

                // Tab 1 is opened for audio and subtitles; every other request opens tab 0.
                updateSettingsAndFireScreenState { currentState ->
                    currentState.copy(
                        isScreenVisible = true,
                        selectedTab = if (isForAudioAndSubtitles) 1 else 0
                    )
                }

                // The restriction message is sent on open only while
                // unavailableResolutionsPresent is set.
                if (unavailableResolutionsPresent) {
                    // The same condition and message are used by SettingsPageChangedEvent, so with
                    // restricted resolutions the message is sent on open and again on every tab
                    // switch.
                    delegateForSettings.onRestrictedSettingsSelected(
                        strings.getString(R.string.settings_restrained),
                    )
                }
            }

            is SettingsEvent.CloseSettingsEvent -> {
                // Checking the applied state keeps onSettingsClose from firing when the screen is
                // already hidden.
                if (currentSettingsState.isScreenVisible) {
                    hideSettings()
                }
            }

            is SettingsEvent.ForceHorizontalModeEvent -> {
                val isForcedHorizontalPlayerOrientation = delegateForSettings.isForcedHorizontalPlayerOrientation()
                // The stored flag is the inverted value read before the set, so the state matches
                // what was passed to the delegate.
                delegateForSettings.setForcedHorizontalOrientation(!isForcedHorizontalPlayerOrientation)

                updateSettingsAndFireScreenState { currentState ->
                    currentState.copy(
                        forcedHorizontalMode = !isForcedHorizontalPlayerOrientation
                    )
                }
            }

            is SettingsEvent.LanguagePositionSelected -> {
                val position = event.position
                // The position must be a valid index into languages, the same list languageList is
                // built from.
                val language = languages[position]
                val provider = settingsProvider
                val handler = settingsHandler

                // A subscription-restricted language opens the subscription flow even when it is
                // already selected.
                if (language.isRestrictedBySubscription) {
                    delegateForSettings.onSubscriptionButton()
                } else if (currentSettingsState.selectedLanguage != position
                    && language.available
                    && provider != null && handler != null
                ) {
                    // The handler gets the language first, then the selection index is queued.
                    // Unavailable languages and a missing provider or handler do nothing.
                    handler.setLocalization(language)
                    updateSettingsAndFireScreenState { currentState ->
                        currentState.copy(selectedLanguage = position)
                    }
                }
            }

            is SettingsEvent.MarathonSwitchEvent -> {
                // The new value is the inverse of what the delegate reports now.
                val isMarathonActive = !delegateForSettings.isMarathonActive()
                delegateForSettings.setMarathonActive(isMarathonActive)

                updateSettingsAndFireScreenState { currentState ->
                    currentState.copy(isMarathonActive = isMarathonActive)
                }
            }

            is SettingsEvent.QualityPositionSelected -> {
                val position = event.position
                // Each group is represented by its first quality, as in initQuality's matching and
                // in the quality option list.
                val qualities: Array<Quality>? = resolutionGroups[position].qualities
                val quality: Quality? = if (qualities != null && qualities.isNotEmpty()) qualities[0] else null
                val provider = settingsProvider
                val handler = settingsHandler

                if (quality != null && quality.isRestrictedBySubscription) {
                    // No title is passed here, unlike the speed branch.
                    delegateForSettings.onSubscriptionButtonClick(null)
                } else if (currentSettingsState.selectedQuality != position
                    && quality != null && handler != null && provider != null
                ) {
                    // Only the handler is asked to change quality. Lists are refreshed when the
                    // content controller reports onQualitySettingsChanged to the listener.
                    handler.setQuality(quality)
                    updateSettingsAndFireScreenState { currentState ->
                        currentState.copy(selectedQuality = position)
                    }
                }
            }

            is SettingsEvent.ReportButtonEvent -> {
                delegateForSettings.showReportProblemDialogIfNeeded()
            }

            is SettingsEvent.SettingsPageChangedEvent -> {
                val position = event.position

                // The message is sent on every page change while the flag is set, including a
                // switch back to the same tab.
                if (unavailableResolutionsPresent) {
                    delegateForSettings.onRestrictedSettingsSelected(
                        strings.getString(R.string.settings_restrained),
                    )
                }

                updateSettingsAndFireScreenState { currentState ->
                    currentState.copy(selectedTab = position)
                }
            }

            is SettingsEvent.SubtitlePositionSelected -> {
                val position: Int = event.position
                // The position indexes subtitles, the list subtitlesList options are built from.
                val selectedSubtitle = subtitles[position]
                val provider = settingsProvider
                val handler = settingsHandler

                if (selectedSubtitle.isRestrictedBySubscription) {
                    delegateForSettings.onSubscriptionButton()
                } else if (currentSettingsState.selectedSubtitle != position
                    && !isSubtitleUnavailable(selectedSubtitle) && handler != null && provider != null
                ) {
                    // The subtitles are applied first, then playback resumes from auto pause.
                    handler.setSubtitles(selectedSubtitle)
                    delegateForSettings.resumeFromAutoPause()

                    // The tapped position is not stored directly. The lambda picks the first index
                    // where only one subtitle is available (index 0), or the current id matches no
                    // subtitle type (index 0), or the subtitle type id equals the current id. For
                    // example, type ids [2, 4, 6] with current 4 give 1, and with current 9 give
                    // 0. An empty list gives -1.
                    updateSettingsAndFireScreenState { currentState ->
                        currentState.copy(
                            selectedSubtitle = subtitles.indices.firstOrNull { i ->
                                val onlyOneAvailable = subtitles.count { it.available } == 1 && i == 0
                                val currentSubtitleId = settingsController?.mCurrentSubtitlesId
                                val shouldBeSelectedIfNotAny = i == 0 && subtitles.isNotEmpty() && (currentSubtitleId == null || subtitles.none { it.subtitleType.id == currentSubtitleId })

                                val hasId = if (i in subtitles.indices) subtitles[i].subtitleType.id == currentSubtitleId else false

                                (onlyOneAvailable || shouldBeSelectedIfNotAny || hasId)
                            } ?: -1
                        )
                    }
                }
            }

            is SettingsEvent.SpeedPositionSelected -> {
                val position = event.position

                // When restricted, every speed tap opens the subscription flow with the speed
                // title, even for the already selected speed.
                if (delegateForSettings.shouldRestrictBySubscription()) {
                    delegateForSettings.onSubscriptionButtonClick(
                        strings.getString(R.string.settings_speed_title)
                    )
                } else if (currentSettingsState.selectedSpeed != position) {
                    delegateForSettings.resumeFromAutoPause()

                    // The position indexes PlayerSpeed.entries, so the enum's order defines the
                    // options. The default selectedSpeed of 1 refers to its second entry.
                    val speed = PlayerSpeed.entries[position].speedValue

                    delegateForSettings.setPlaybackSpeed(speed, position)
                    // Use is reported only after the delegate has been given the new speed.
                    delegateForSettings.reportPlaybackSpeedWasUsed()

                    updateSettingsAndFireScreenState { currentState ->
                        currentState.copy(selectedSpeed = position)
                    }
                }
            }
        }
    }

    /**
     * Применяет [updateSettings] к текущему состоянию в [sequentialWorkerScope],
     * сохраняет результат в [currentSettingsState] и передаёт его в
     * [DelegateForSettingsContract.fireSettingsState] для обновления UI.
     *
     * @param updateSettings преобразование текущего состояния в новое
     */
    fun updateSettingsAndFireScreenState(updateSettings: (SettingsState) -> SettingsState) {
        // The call returns at once. The transform runs inside the coroutine and receives whatever
        // currentSettingsState holds at that moment, so callers must not expect the state to have
        // changed yet.
        sequentialWorkerScope.launch {
            val newState = updateSettings(currentSettingsState)
            // @Volatile makes the write visible to other threads, for example to
            // getSettingsAreVisible. The read above and this write are two separate steps, so
            // concurrent transforms are ordered only by how the scope runs them.
            currentSettingsState = newState

            // Every SettingsState field is copied one to one, so a field added to SettingsState
            // also has to be added here to reach the UI.
            delegateForSettings.fireSettingsState(
                PlayerSettingsScreenState(
                    isScreenVisible = newState.isScreenVisible,
                    selectedTab = newState.selectedTab,
                    qualityList = newState.qualityList,
                    languageList = newState.languageList,
                    subtitlesList = newState.subtitlesList,
                    localizationPageEnabled = newState.localizationPageEnabled,
                    selectedQuality = newState.selectedQuality,
                    selectedLanguage = newState.selectedLanguage,
                    selectedSubtitle = newState.selectedSubtitle,
                    selectedSpeed = newState.selectedSpeed,
                    isSpeedSelectionEnabled = newState.isSpeedSelectionEnabled,
                    hasForcedSubtitles = newState.hasForcedSubtitles,
                    forcedHorizontalMode = newState.forcedHorizontalMode,
                    isMarathonActive = newState.isMarathonActive,
                    shouldRestrictBySubscription = newState.shouldRestrictBySubscription,
                )
            )
        }
    }

    companion object

}
