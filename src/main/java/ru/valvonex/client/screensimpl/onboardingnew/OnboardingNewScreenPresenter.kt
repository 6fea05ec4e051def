/*
 * Runs an onboarding screen where the user picks stickers to shape their content preferences. On
 * entry it loads the overlay data once, points each sticker image at a sized variant, prefetches
 * the images and emits the first state. Sticker clicks toggle positions in a shared selection set
 * and re-emit state. The main button sends the selected stickers' ids as a user preference and
 * then shows a success animation. When the animation ends, the presenter navigates away. Back and
 * close log a cancel event and close the screen, and each action also sends an analytics event
 * through the rocket interactor.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents
import ru.valvonex.client.screensimpl.onboardingnew.factory.OnboardingNewStateFactory
import ru.valvonex.client.screensimpl.onboardingnew.interactor.OnboardingNewSvpkInteractor
import ru.valvonex.client.screensimpl.onboardingnew.interactor.OnboardingNewUserPreferenceInteractor
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkSticker
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory.onboardingSection
import ru.valvonex.rocket.RocketUiFactory.primaryButton
import ru.valvonex.rocket.RocketUiFactory.superVpk
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class OnboardingNewScreenPresenter @Inject constructor(
    private val rocketInteractor: OnboardingNewRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    private val prefetcher: Prefetcher,
    private val userPreferenceInteractor: OnboardingNewUserPreferenceInteractor,
    private val svpkInteractor: OnboardingNewSvpkInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SubscriptionOnboardingInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {

    /**
     * Stays null until the overlay flow first emits, and the guard in onEnter relies on that, so a
     * later entry after a successful load does not reload.
     */
    @Volatile
    private var data: SuperVpkData? = null

    /**
     * Filled in onEnter with the url-rewritten stickers; the click and visibility handlers index
     * it by position, so it is empty until data arrives.
     */
    @Volatile
    private var stickers = emptyArray<SuperVpkSticker>()

    /**
     * Holds positions in stickers, not sticker ids. A LinkedHashSet keeps insertion order, so later
     * steps see selections oldest first.
     */
    private val selectedStickersIds = linkedSetOf<Int>()
    /**
     * Position of the sticker whose text the state shows, or null when none is selected.
     */
    @Volatile
    private var lastSelectedStickerId: Int? = null

    override fun onInited() = Unit

    override fun onEnter() {
        // Keeps the loaded data and the current selection across re-entry; only a missing result
        // triggers another request.
        if (data == null) {
            tryFireUseCase(
                useCase = svpkInteractor.getSvpkOverlayData().map { superVpkData ->
                    rocketInteractor.rocket.sectionImpression(
                        superVpk(-1, PAGE, null),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.getParentPageUiElement()
                    )
                    // The fields are set inside the mapping, so they change only when the flow
                    // actually emits a value.
                    data = superVpkData
                    // Each sticker object is mutated in place, so data.stickers and stickers share
                    // the rewritten urls; for example, an url "a/b" becomes "a/b/x200/".
                    stickers = superVpkData.stickers?.map { sticker ->
                        sticker.apply { url = sticker.url.changeImageSuffix(IMAGE_SUFFIX) }
                    }?.toTypedArray() ?: emptyArray()
                    // Uses the rewritten urls, so the prefetched images match those the state
                    // later shows.
                    prefetcher.enqueue(stickers.map { it.url }.toTypedArray())

                    // The first state has no selection and no shown text.
                    OnboardingNewStateFactory.create(data, null, null)
                }
            )
        }
    }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType(BackEvent::class.java).onEach {
            rocketInteractor.rocket.cancel(
                superVpk(-1, PAGE, null),
                rocketInteractor.getParentPageUiElement()
            )
            navigator.closeCurrent()
        },
        collector.ofType(OnboardingNewScreenEvents.StickerClick::class.java).onEach { event ->
            // A click on an already selected sticker deselects it
            val isSelected = selectedStickersIds.add(event.num)
            // The add call returns false when the position was already in the set, which marks
            // this click as a deselect. For example, with {2, 5} selected, clicking 5 leaves {2}
            // and shown text 2, while clicking 7 gives {2, 5, 7} and shown text 7.
            if (isSelected.not()) {
                selectedStickersIds.remove(event.num)
                // The shown text falls back to the latest sticker still selected, and is cleared
                // once no sticker stays selected.
                lastSelectedStickerId = selectedStickersIds.lastOrNull()
            } else {
                lastSelectedStickerId = event.num
            }

            // Stickers without a uiTitle change the selection but send no click event.
            stickers[event.num].uiTitle?.let {
                rocketInteractor.rocket.click(
                    onboardingSection(it, "sticker"),
                    RocketBaseEvent.Details().apply {
                        // Records whether this click selected the sticker (true) or deselected it
                        // (false).
                        put(isSelected.toString(), "checkbox_state")
                    },
                    rocketInteractor.getParentPageUiElement(),
                    superVpk(-1, PAGE, null)
                )
            }

            // Passes the live set itself, not a copy.
            fireState(
                OnboardingNewStateFactory.create(
                    content = data,
                    selected = selectedStickersIds,
                    shownTextIndex = lastSelectedStickerId
                )
            )
        },
        collector.ofType(OnboardingNewScreenEvents.ButtonClick::class.java).onEach {
            // Maps positions to stickers in selection order, oldest first.
            val selectedStickers = selectedStickersIds.map { stickers[it] }
            // Null id lists and null ids are dropped, and duplicates are kept. For example, one
            // sticker with ids [1, null] and one with null give [1], while two stickers both
            // holding id 3 give [3, 3].
            val contentUserPreferences = selectedStickers
                .flatMap { stickers -> stickers.ids?.filterNotNull().orEmpty() }

            tryFireUseCase(
                useCase = userPreferenceInteractor.updateUserPreference(ArrayList(contentUserPreferences))
                    .map {
                        // Counts the selected stickers, not the preference ids. Three stickers
                        // give "3" even if they carry five ids.
                        val number = selectedStickers.count().toString()
                        rocketInteractor.rocket.click(
                            primaryButton(PAGE_SET, number),
                            rocketInteractor.getParentPageUiElement(),
                            superVpk(-1, PAGE, null)
                        )
                        rocketInteractor.rocket.sectionImpression(
                            onboardingSection(PAGE_LOADER),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            rocketInteractor.getParentPageUiElement()
                        )

                        // Replaces the sticker grid with the after-selection title and a success
                        // animation; its end arrives as EndAnimation.
                        OnboardingNewState().apply {
                            showSuccessAnimation = true
                            title = strings.getString(R.string.onboarding_new_caller_title_after)
                            // Keeps the five most recently selected stickers. With seven selected,
                            // the first two picks are dropped.
                            items = selectedStickers
                                .takeLast(5)
                                .map { element ->
                                    StickerState().apply {
                                        // A sticker with a null url yields an empty string.
                                        url = element.url.orEmpty()
                                        // These items are shown without the selection mark.
                                        isSelected = false
                                    }
                                }
                                .toTypedArray()
                        }
                    }
            )
        },
        collector.ofType(OnboardingNewScreenEvents.VisibleStickers::class.java).onEach { event ->
            rocketInteractor.rocket.sectionImpression(
                onboardingSection(STICKERS_BATCH),
                (event.from until event.to)
                    .mapNotNull { stickers[it].uiTitle }
                    .map { onboardingSection(it, "sticker") }
                    .toTypedArray(),
                RocketBaseEvent.Details.EMPTY,
                rocketInteractor.getParentPageUiElement(),
                superVpk(-1, PAGE, null)
            )
        },
        collector.ofType(OnboardingNewScreenEvents.CloseClick::class.java).onEach {
            rocketInteractor.rocket.cancel(
                superVpk(-1, PAGE, null),
                rocketInteractor.getParentPageUiElement()
            )
            navigator.closeCurrent()
        },
        collector.ofType(OnboardingNewScreenEvents.EndAnimation::class.java).onEach {
            // Groups all navigation steps into one transaction. The root landing is always opened
            // first, then exactly one of the two branches below.
            navigator.doInOneTransaction(object : NavigatorTransaction {
                override fun doAll(navigator: Navigator) {
                    navigator.showLandingForRootCategory()
                    // A non-null vpkRelatedScreen (the offer's collection) decides the target.
                    val relatedScreen = data?.vpkRelatedScreen
                    if (relatedScreen != null) {
                        navigator.showCollection(relatedScreen)
                    } else {
                        navigator.showLandingForNavButton()
                    }
                }
            })
        }
    )

    override fun onLeave() = Unit

    private companion object {
        const val PAGE = "onboarding"
        const val PAGE_SET = "set"
        const val PAGE_LOADER = "loader"
        /**
         * Size segment that changeImageSuffix appends to every sticker url in onEnter.
         */
        const val IMAGE_SUFFIX = "x200"
        const val STICKERS_BATCH = "stickers_batch"
    }

}

/**
 * The image url at the size segment [suffix] ("/x200/": 200 high, the width free), as image urls
 * take their size (PosterUtils.getImageWithSize); a null or empty url stays as it is.
 */
private fun String?.changeImageSuffix(suffix: String): String? =
    if (isNullOrEmpty()) this else "$this/$suffix/"
