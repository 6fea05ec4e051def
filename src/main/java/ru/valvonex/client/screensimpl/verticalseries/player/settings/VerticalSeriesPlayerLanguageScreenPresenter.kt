/*
 * Drives a modal sheet where a vertical-series viewer picks an audio localization, a subtitle
 * track and, when enabled, a playback speed, and hands the final choice back as a screen result.
 * onInited seeds the current selection from the init data, and rebuildScreenState turns that
 * selection into option lists, pushing a new screen state after every accepted change. Click
 * events from enumerateScreenEvents update the shared current* fields, report the change through
 * the rocket interactor and restart a timer that closes the sheet on its own. Picking a
 * subscription-restricted item hands off to the navigation interactor instead, and onReturned
 * later either rolls the selection back or reports the click and closes.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.modal.ModalPresenter
import ru.valvonex.client.screensimpl.verticalseries.player.data.FlowLocalizationAndSubtitle
import ru.valvonex.client.screensimpl.verticalseries.player.data.PlayerSpeed
import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.kotlinmodels.flow.response.FlowLang
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.StringSource
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.StringUtils

@BasePresenterScope
internal class VerticalSeriesPlayerLanguageScreenPresenter @Inject constructor(
    private val screenResultProvider: ScreenResultProvider,
    private val screenRocketInteractor: VerticalSeriesPlayerLanguageRocketInteractor,
    preferencesManager: PreferencesManager,
    private val screenNavigationInteractor: VerticalSeriesPlayerLanguageNavigationInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    aliveRunner: AliveRunner,
    private val navigator: Navigator,
    private val stringResourceWrapper: StringResourceWrapper,
    private val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
) : ModalPresenter<VerticalSeriesPlayerLanguageInitData>(
    screenResultProvider,
    screenRocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Resolved once at construction and reused as the title of every state that rebuildScreenState
     * fires.
     */
    private val title = stringResourceWrapper.getString(2131954710)
    private val mainScope = aliveRunner.newAliveMainCoroutineScope()
    private var autoApplyLanguageJob: Job? = null

    /**
     * Only accepted language and subtitle changes call this; speed clicks do not. Each call
     * cancels the pending job, so the timer counts from the latest change. After
     * AUTO_CLOSE_TIMEOUT the sheet closes with the current selection, as if the user had dismissed
     * it. onLeave cancels the job, so a sheet that has been left does not close itself later.
     */
    private fun restartAutoCloseJob() {
        autoApplyLanguageJob?.cancel()
        autoApplyLanguageJob = mainScope.launch {
            delay(AUTO_CLOSE_TIMEOUT)
            onDismissInternal(isAfterLanding = false)
        }
    }

    /**
     * These extractors give the names reported through the rocket interactor, so the old/new
     * values and the full name lists use the same field.
     */
    private val localizationNameExtractor: (FlowLocalization?) -> String? = { it?.localization_type?.short_title }
    private val subtitleNameExtractor: (FlowSubtitle?) -> String? = { it?.subtitle_type?.title }

    /**
     * Computed on the first language report and then kept. It holds the distinct short titles of
     * all localizations, skips entries without one, and is null when the init data has no
     * localizations.
     */
    private val localizationNamesForGroot by lazy {
        initData.localizations
            ?.mapNotNull {
                val localizationName = localizationNameExtractor(it)
                localizationName
            }
            ?.distinct()
            ?.toTypedArray()
    }

    /**
     * Flattens the subtitles of every localization, so a subtitle type offered by several
     * localizations is listed once after distinct.
     */
    private val subtitleNamesForGroot by lazy {
        initData.localizations
            ?.flatMap { it.subtitles?.toList().orEmpty() }
            ?.mapNotNull {
                subtitleNameExtractor(it)
            }
            ?.distinct()
            ?.toTypedArray()
    }

    /**
     * Back is always consumed here; the BackEvent stream dismisses the sheet through
     * onDismissInternal, so the selection is still delivered.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    /**
     * Set just before a language or subtitle change, so a subscription hand-off can be undone in
     * onReturned.
     */
    private var previousSelection: FlowLocalizationAndSubtitle? = null
    private var previousPlaybackSpeed: PlayerSpeed? = null

    private var currentLocalization: FlowLocalization? = null
    private var currentSubtitle: FlowSubtitle? = null

    private var currentPlaybackSpeed: PlayerSpeed? = null

    /**
     * Remembers which kind of option was tapped last, so onReturned can repeat the matching report
     * after a successful payment or auth.
     */
    private var lastClickedOption = LastClickedOption.NONE

    /**
     * Keeps the rocket interactor's portrait flag in step with the device. The listener is
     * installed in onInited and the helper is started in onEnter and stopped in onLeave.
     */
    private val deviceOrientationChangedListener = object : EmbeddedDeviceOrientationChangedListener {
        override fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation) {
            screenRocketInteractor.isPortrait = orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
        }
    }

    private enum class LastClickedOption {
        NONE,
        LANGUAGE,
        SUBTITLE,
        PLAYBACK_SPEED,
    }

    /**
     * Payload stored under VERTICAL_SERIES_SELECTED_LANGUAGE_SETTINGS; a null subtitleTypeId means
     * the None option, and isAfterLanding is true only when the sheet closes from onReturned.
     */
    data class VerticalSeriesLanguageSelectResult(
        val localizationTypeId: Int?, val subtitleTypeId: Int?, val isAfterLanding: Boolean,
        val playerSpeed: PlayerSpeed
    )

    override fun SharedFlowsHolder.CollectorSession.enumerateScreenEvents(): Array<Flow<*>> =
        enumerateScreenEvents(this)

    fun enumerateScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(BackEvent::class.java).onEach {
                onDismissInternal(isAfterLanding = false)
            },
            collector.ofType(VerticalSeriesPlayerLanguageScreenEvents.LanguageClickEvent::class.java).onEach { event ->
                lastClickedOption = LastClickedOption.LANGUAGE

                // Tapping the language that is already selected changes nothing: no rebuild, no
                // report and no timer restart.
                if (currentLocalization?.id != event.localizationId) {
                    previousSelection = FlowLocalizationAndSubtitle(currentLocalization, currentSubtitle)
                    currentLocalization = initData.localizations?.find { it.id == event.localizationId}

                    // Keeps the same subtitle type across a language switch. For example, if
                    // subtitle type 5 is selected and the new localization also offers type 5,
                    // that entry is selected; otherwise currentSubtitle becomes null and
                    // rebuildScreenState swaps in the default None subtitle.
                    val subtitleTypeId = currentSubtitle?.subtitle_type?.id
                    val subtitleTypeIdForLoc = if (currentSubtitle == null) null else currentLocalization?.subtitles?.find { it?.subtitle_type?.id == subtitleTypeId }
                    currentSubtitle = subtitleTypeIdForLoc

                    // The restricted localization is already stored as current, but the sheet is
                    // not rebuilt and no report is sent; onReturned restores previousSelection
                    // unless a payment or auth result comes back.
                    if ("subscription" == currentLocalization?.restricted) {
                        val subscriptionPromoTitle = stringResourceWrapper.getString(2131955551)
                        screenRocketInteractor.onSubscriptionItemClick(subscriptionPromoTitle)
                        screenNavigationInteractor.doBusinessLogic(VerticalSeriesLanguageSubscriptionEvent(113))
                    } else {
                        rebuildScreenState(initData.localizations, currentLocalization, currentSubtitle, currentPlaybackSpeed, initData.playbackSpeedEnabled)
                        sendLanguageClickEvent()
                        restartAutoCloseJob()
                    }
                }
            },
            collector.ofType(VerticalSeriesPlayerLanguageScreenEvents.SubtitleClickEvent::class.java).onEach { event ->
                lastClickedOption = LastClickedOption.SUBTITLE
                // Looked up only among the subtitles of the current localization, so an id from
                // another localization leaves currentSubtitle null.
                if (currentSubtitle?.id != event.subtitleId) {
                    previousSelection = FlowLocalizationAndSubtitle(currentLocalization, currentSubtitle)
                    currentSubtitle = currentLocalization?.subtitles?.find { it?.id == event.subtitleId }
                    if ("subscription" == currentSubtitle?.restricted) {
                        val subscriptionPromoTitle = stringResourceWrapper.getString(2131955551)
                        screenRocketInteractor.onSubscriptionItemClick(subscriptionPromoTitle)
                        screenNavigationInteractor.doBusinessLogic(VerticalSeriesLanguageSubscriptionEvent(113))
                    } else {
                        rebuildScreenState(initData.localizations, currentLocalization, currentSubtitle, currentPlaybackSpeed, initData.playbackSpeedEnabled)
                        sendSubtitleClickEvent()
                        restartAutoCloseJob()
                    }
                }
            },
            collector.ofType(VerticalSeriesPlayerLanguageScreenEvents.PlaybackSpeedClickEvent::class.java).onEach { event ->
                lastClickedOption = LastClickedOption.PLAYBACK_SPEED
                // A null speed is ignored. The value is used as an index into PlayerSpeed.entries,
                // and an index outside that range throws.
                event.speed?.let { speedOrder ->
                    previousPlaybackSpeed = currentPlaybackSpeed
                    currentPlaybackSpeed = PlayerSpeed.entries[speedOrder.toInt()]
                    rebuildScreenState(initData.localizations, currentLocalization, currentSubtitle, currentPlaybackSpeed, initData.playbackSpeedEnabled)

                    // A missing speed is reported as 1f on either side. For example, the first tap
                    // on the third entry reports that entry's speedValue as new and 1f as old.
                    val old = previousPlaybackSpeed?.speedValue ?: 1f
                    val new = currentPlaybackSpeed?.speedValue ?: 1f
                    screenRocketInteractor.onPlaybackSpeedClick(new, old)
                }
            },
        )
    }

    override fun onClickClose() {
        onDismissInternal(isAfterLanding = false)
    }

    override fun onDismiss() {
        onDismissInternal(isAfterLanding = false)
    }

    private fun onDismissInternal(isAfterLanding: Boolean) {
        // Sent before the result is stored, on every close path, including the timer and the
        // post-payment close.
        screenRocketInteractor.sendCancelRocketEvent()

        val selectLocalizationId = currentLocalization?.localization_type?.id
        // The None option carries SUBTITLE_TYPE_DEFAULT_ID as its type id and is sent as null. If
        // the current localization has no type, the localization id is null as well.
        val selectSubtitleTypeId = currentSubtitle?.subtitle_type?.id.takeIf { it != SUBTITLE_TYPE_DEFAULT_ID }
        val playerSpeed = currentPlaybackSpeed ?: PlayerSpeed.SPEED_1_0
        val selectResultData = VerticalSeriesLanguageSelectResult(selectLocalizationId, selectSubtitleTypeId, isAfterLanding, playerSpeed)
        screenResultProvider.setScreenResult(ScreenResultKeys.VERTICAL_SERIES_SELECTED_LANGUAGE_SETTINGS, selectResultData)
        navigator.closeCurrent()
    }

    override fun onEnter() {
        embeddedPlayerOrientationHelper.start()
    }

    override fun onInited() {
        val localizations = initData.localizations
        val currentLocalizationTypeId = initData.selectedLocalizationTypeId
        val currentSubtitleTypeId = initData.selectedSubtitleTypeId

        // Prefers the localization whose type matches the saved type id and is not
        // subscription-restricted. For example, if the saved type points to a restricted entry,
        // the first localization is used instead, and that first one may itself be restricted.
        // This is null only when the array is null or empty.
        currentLocalization = localizations?.find { it.localization_type?.id == currentLocalizationTypeId && SUBSCRIPTION_RESTRICTED != it?.restricted }
                ?: localizations?.firstOrNull()

        // A saved subtitle that is missing or restricted leaves this null, and rebuildScreenState
        // then selects the default None subtitle.
        currentSubtitle = currentLocalization?.subtitles?.find { it?.subtitle_type?.id == currentSubtitleTypeId && SUBSCRIPTION_RESTRICTED != it?.restricted }

        currentPlaybackSpeed = initData.playbackSpeed?.let {
            PlayerSpeed.entries[it.toInt()]
        }

        rebuildScreenState(localizations, currentLocalization, currentSubtitle, currentPlaybackSpeed, initData.playbackSpeedEnabled)

        // Installed after the first state is fired, so orientation updates only reach the
        // interactor from this point on.
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = deviceOrientationChangedListener
    }

    override fun onLeave() {
        autoApplyLanguageJob?.cancel()
        embeddedPlayerOrientationHelper.stop()
    }

    override fun onReturned() {
        // Both results are consumed here, so a later return does not see them again.
        val isSuccessfulPayment = screenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)
        val isSuccessfulAuth = screenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.SUCCESSFUL_AUTH)
        // Without either result this counts as a cancelled hand-off: the fields go back to the
        // earlier selection and the sheet stays open. The state is not re-fired here.
        if (isSuccessfulPayment == null && isSuccessfulAuth == null) {
            val prev = previousSelection

            if (prev != null) {
                currentLocalization = prev.localization
                currentSubtitle = prev.subtitle
            }

            previousSelection = null
            return
        }

        // With NONE no report is sent, but the sheet still closes below.
        when (lastClickedOption) {
            LastClickedOption.NONE -> {

            }
            LastClickedOption.LANGUAGE -> sendLanguageClickEvent()
            LastClickedOption.SUBTITLE -> sendSubtitleClickEvent()
            LastClickedOption.PLAYBACK_SPEED -> {
                val old = previousPlaybackSpeed?.speedValue ?: 1f
                val new = currentPlaybackSpeed?.speedValue ?: 1f
                screenRocketInteractor.onPlaybackSpeedClick(new, old)
            }
        }

        onDismissInternal(isAfterLanding = true)
    }

    /**
     * Builds a fresh None entry on each call. It is always available and its type uses
     * SUBTITLE_TYPE_DEFAULT_ID, which is how onDismissInternal recognises it.
     */
    private fun createDefaultSubtitle(): FlowSubtitle =
        FlowSubtitle().also {
            it.available = true
            val defaultLanguage = FlowLocalizationType().apply {
                id = SUBTITLE_TYPE_DEFAULT_ID
                title = stringResourceWrapper.getString(2131954625)
                lang = FlowLang().apply {
                    name = stringResourceWrapper.getString(2131954626)
                    title = name
                }
            }
            it.subtitle_type = defaultLanguage
        }

    private fun rebuildScreenState(
        localizations: Array<FlowLocalization>?,
        selectedLanguage: FlowLocalization?,
        selectedSubtitle: FlowSubtitle?,
        selectedPlaybackSpeed: PlayerSpeed?,
        isPlaybackSpeedEnabled: Boolean
    ) {
        val languageSettingsOptions = mutableListOf<VerticalPlayerSettingsOption>()
        val subtitleSettingsOptions = mutableListOf<VerticalPlayerSettingsOption>()
        val subtitles = mutableListOf<FlowSubtitle>()
        // Every localization becomes an option, and its non-null subtitles are merged into one
        // list by the helper. The list is compared by subtitle id, and the helper is told whether
        // this localization is the selected one.
        localizations?.forEach { loc ->
            val id = loc.id
            val title = loc.localization_type?.short_title
            val isSelected = selectedLanguage?.id == id
            val comment = loc.comment

            val descriptionTitle = loc.localization_type?.description
            val subscriptionAdditional = if (SUBSCRIPTION_RESTRICTED == loc.restricted) stringResourceWrapper.getString(2131955548) else null
            // The type description and, for restricted entries, the subscription text are joined
            // with a bullet separator; a blank result gives no footnote.
            val descriptionTitleWithAdditional = StringUtils.concat(" ${Typography.bullet} ", descriptionTitle, subscriptionAdditional).takeIf(String::isNotBlank)
            val description = descriptionTitleWithAdditional?.let { StringSource.Plain(it) }

            // Restricted localizations stay enabled even when not available, so tapping them can
            // start the subscription flow in the click handler.
            val isAvailable = loc.available == true || SUBSCRIPTION_RESTRICTED == loc.restricted

            languageSettingsOptions.add(
                VerticalPlayerSettingsOption(
                    id = id,
                    name = title,
                    isCurrent = isSelected,
                    isEnabled = isAvailable,
                    superscript = comment,
                    footnote = description,
                )
            )

            CollectionUtils.appendUniqOrChange(
                selectedLanguage?.id == loc.id,
                subtitles,
                // Null entries carry no subtitle, so they are left out of the list.
                loc.subtitles?.filterNotNull()?.toTypedArray(),
            ) { a, b -> compareValues(a.id, b.id) }
        }

        subtitles.mapTo(subtitleSettingsOptions) {
            makeSubtitleSettingsOption(selectedLanguage, it, selectedSubtitle)
        }

        // NOTE default (None) option is a special case and created apart
        val defaultSubtitle = createDefaultSubtitle()
        // Side effect on the presenter's state: after any rebuild with no subtitle chosen,
        // currentSubtitle holds a new None instance, so it is not null afterwards.
        if (selectedSubtitle == null) {
            currentSubtitle = defaultSubtitle
        }
        // None is always the first subtitle option. It is marked current by comparing ids with the
        // field, not with the parameter.
        subtitleSettingsOptions.add(0, makeSubtitleSettingsOption(selectedLanguage, defaultSubtitle, currentSubtitle))

        val playbackSpeeds = if (isPlaybackSpeedEnabled) {
            // With no chosen speed, index 1 is marked current. Option ids are the entry indices,
            // which the speed click handler turns back into entries.
            val selected = selectedPlaybackSpeed?.ordinal ?: 1
            PlayerSpeed.entries.mapIndexed { index, speed ->
                VerticalPlayerSettingsOption(
                    id = index,
                    name = stringResourceWrapper.getString(speed.title),
                    isCurrent = index == selected,
                    isEnabled = true,
                )
            }.let {
                ImmutableArray(it.toTypedArray())
            }
        } else {
            null
        }

        val screenState = VerticalSeriesPlayerLanguageScreenState(
            title = title,
        ).apply {
            this.languages = ImmutableArray(languageSettingsOptions.toTypedArray())
            this.subtitles = ImmutableArray(subtitleSettingsOptions.toTypedArray())
            this.playbackSpeed = playbackSpeeds
        }
        // Every call publishes a complete new state object; no partial updates are sent.
        fireState(screenState, VerticalSeriesPlayerLanguageScreenState::class.java)
    }

    /**
     * Builds one subtitle row against the selected language. Because both constants are -1, the
     * None subtitle matches the unknown-type checks here, so it gets no footnote and stays
     * enabled.
     */
    private fun makeSubtitleSettingsOption(selectedLanguage: FlowLocalization?, subtitle: FlowSubtitle?, selectedSubtitle: FlowSubtitle?): VerticalPlayerSettingsOption {
        val description =
            if (selectedLanguage != null && subtitle != null) {
                val subtitleDescription = subtitle.subtitle_type?.description
                val subtitleType = subtitle.subtitle_type
                if (null != subtitleType && subtitleType.id == SUBTITLE_TYPE_ID_UNKNOWN) {
                    null
                } else if ((subtitle.id == null || subtitle.id != SUBTITLE_TYPE_DEFAULT_ID) && !ArrayUtils.contains(selectedLanguage.subtitles) { it?.id == subtitle.id }) {
                    StringSource.Resource(2131955549)
                } else if (SUBSCRIPTION_RESTRICTED == subtitle.restricted) {
                    val subscription = stringResourceWrapper.getString(2131955548)
                    val descriptionWithSubscription = StringUtils.concat(" ${Typography.bullet} ", subtitleDescription, subscription).takeIf(String::isNotBlank)
                    descriptionWithSubscription?.let { StringSource.Plain(it) }
                } else if (subtitleDescription != null) {
                    subtitleDescription.takeIf(String::isNotBlank)?.let { StringSource.Plain(it) }
                } else {
                    null
                }
            } else {
                null
            }

        val id = subtitle?.id
        // Falls back to the type description when the type title is null or blank.
        val title = subtitle?.subtitle_type?.title.takeIf { it.isNullOrBlank().not() } ?: subtitle?.subtitle_type?.description
        val isSelected = selectedSubtitle?.id == subtitle?.id
        // Disabled when the subtitle is null, or when it is a regular subtitle that the selected
        // language lacks, or has but not available and not restricted. For example, a restricted
        // entry with available false stays enabled, which lets the subscription branch run.
        val isAvailable = !(subtitle == null
                || (subtitle.subtitle_type?.id != SUBTITLE_TYPE_ID_UNKNOWN
                && (subtitle.id == null || subtitle.id != SUBTITLE_TYPE_DEFAULT_ID)
                && (
                    selectedLanguage?.subtitles?.find {
                        it != null && it.id == subtitle.id
                    }?.let {
                        it.available != true && SUBSCRIPTION_RESTRICTED != it.restricted
                    } ?: true))
        )
        val comment = subtitle?.comment

        return VerticalPlayerSettingsOption(
            id = id,
            name = title,
            isCurrent = isSelected,
            isEnabled = isAvailable,
            superscript = comment,
            footnote = description,
        )
    }

    /**
     * Reports the change from previousSelection to currentLocalization along with every
     * localization name. Both names may be null when the localizations have no type.
     */
    private fun sendLanguageClickEvent() {
        val languages = localizationNamesForGroot
        val oldLanguage = localizationNameExtractor(previousSelection?.localization)
        val newLanguage = localizationNameExtractor(currentLocalization)
        screenRocketInteractor.onLanguageClick(
            oldLanguage,
            newLanguage,
            languages
        )
    }

    private fun sendSubtitleClickEvent() {
        val defaultSubtitle = createDefaultSubtitle()

        // A missing previous or current subtitle is reported with the None title, matching what
        // the sheet shows.
        val oldSubtitle = subtitleNameExtractor(previousSelection?.subtitle ?: defaultSubtitle)
        val newSubtitle = subtitleNameExtractor(currentSubtitle ?: defaultSubtitle)
        val subtitles = subtitleNamesForGroot
        screenRocketInteractor.onSubtitleClick(
            oldSubtitle,
            newSubtitle,
            subtitles
        )
    }

    companion object {
        /**
         * Four seconds, in milliseconds, as used by delay.
         */
        private const val AUTO_CLOSE_TIMEOUT = 4_000L
        const val SUBSCRIPTION_RESTRICTED = "subscription"

        /**
         * Both constants are -1, so checks against the unknown type and the None default match the
         * same ids.
         */
        private const val SUBTITLE_TYPE_ID_UNKNOWN = -1
        private const val SUBTITLE_TYPE_DEFAULT_ID = -1
    }
}
