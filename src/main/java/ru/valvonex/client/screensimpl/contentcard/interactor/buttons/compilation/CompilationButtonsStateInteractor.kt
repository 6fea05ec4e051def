/*
 * Builds the button block state for a compilation content card from a ButtonsType, the episode,
 * its season and the purchase options. createState is the only public entry. It picks a tablet or
 * phone variant of each button through isTablet(). When a required purchase option is null, it
 * falls back to createLoadingState(). Every branch passes the finished state to
 * InformerStateInteractor.updateInformerState before returning it, so the informer always matches
 * the buttons shown.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.extensions.svodOptions
import ru.valvonex.client.screensimpl.contentcard.extensions.tvodEstOption
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.BaseButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerModel
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerStateInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CompilationButtonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    bools: BooleanResourceWrapper,
    @JvmField val mInformerStateInteractor: InformerStateInteractor,
    mStrings: StringResourceWrapper,
) : BaseButtonsStateInteractor(contentParamsHolder, mStrings, bools) {

    /**
     * Returns a season/episode subtitle only on phones. On tablets it returns null, because tablet
     * buttons are built with the season and episode themselves, which would otherwise show twice.
     */
    private fun generateCompilationDescription(season: ContentCardSeason, episode: ContentCardEpisode): String? {
        return if (isTablet().not()) ButtonItemStateFactory.generateEpisodeSeasonSubtitle(mStrings, season, episode) else null
    }

    /**
     * On a tablet the subscription button gets the season and episode. On a phone it uses the
     * short form, which takes only strings and the option.
     */
    private fun generateWatchSubscription(
        option: PurchaseOption,
        season: ContentCardSeason,
        episode: ContentCardEpisode
    ): ButtonItemState {
        return if (isTablet()) {
            ButtonItemStateFactory.watchWithSubscriptionCompilation(mStrings, option, season, episode)
        } else {
            ButtonItemStateFactory.watchWithSubscriptionShort(mStrings, option)
        }
    }

    /**
     * The season is matched by number against episode.season. Every returned state has already
     * been handed to updateInformerState with the given informer.
     */
    fun createState(
        buttonsType: ButtonsType,
        episode: ContentCardEpisode,
        productOptions: ProductOptions,
        seasons: Array<ContentCardSeason>,
        informer: InformerModel,
        isContinueToWatch: Boolean,
        isSubscribed: Boolean
    ): ButtonsBlockState {
        // An empty season stands in when the episode's season is not listed
        val season = seasons.find { it.number == episode.season } ?: ContentCardSeason()
        // Used as an expression, so each ButtonsType must be covered here. A new enum value would
        // fail to compile until a branch is added.
        return when (buttonsType) {
            ButtonsType.SUBSCRIBE -> createSubscribeButtonsBlockState(isSubscribed).also {
                mInformerStateInteractor.updateInformerState(informer, it)
            }

            // These three types share one unavailable state and show no purchase buttons.
            ButtonsType.CANCEL_PREORDER,
            ButtonsType.BUY_PREORDER,
            ButtonsType.UNAVAILABLE ->
                createUnavailableButtonsBlockState().also { mInformerStateInteractor.updateInformerState(informer, it) }

            // This branch sets only the first button and no description. isContinueToWatch
            // switches the label from watch to continue.
            ButtonsType.WATCH_PURCHASED -> createVisibleState {
                this.firstButton = if (isContinueToWatch) {
                    ButtonItemStateFactory.continueWatchCompilation(mStrings, season, episode)
                } else {
                    ButtonItemStateFactory.watchCompilation(mStrings, season, episode)
                }
            }.also { mInformerStateInteractor.updateInformerState(informer, it) }

            // The tablet cases are tested first. For example, on a phone with isContinueToWatch
            // true, both tablet cases fail and continueWithAdsShort is chosen.
            ButtonsType.WATCH_AVOD_ONLY -> createVisibleState {
                this.firstButton = when {
                    isTablet() && isContinueToWatch -> ButtonItemStateFactory.continueWithAdsCompilation(mStrings, season, episode)
                    isTablet() && isContinueToWatch.not() -> ButtonItemStateFactory.watchWithAdsCompilation(mStrings, season, episode)
                    isContinueToWatch -> ButtonItemStateFactory.continueWithAdsShort(mStrings)
                    else -> ButtonItemStateFactory.watchWithAdsShort(mStrings)
                }
                // Null on tablets, per generateCompilationDescription.
                this.description = generateCompilationDescription(season, episode)
            }.also { mInformerStateInteractor.updateInformerState(informer, it) }

            // If svodOptions is null, let is skipped and the elvis operator returns a loading
            // state, which is also passed to the informer.
            ButtonsType.WATCH_SVOD_AVOD -> productOptions.svodOptions?.let { option ->
                createVisibleState {
                    this.firstButton = generateWatchSubscription(option, season, episode)
                    // The ads button is second here, with the subscription button first. The
                    // tablet/phone choice mirrors the AVOD-only branch.
                    this.secondButton = if (isTablet()) {
                        when {
                            isContinueToWatch -> ButtonItemStateFactory.continueWithAdsCompilation(mStrings, season, episode)
                            else -> ButtonItemStateFactory.watchWithAdsCompilation(mStrings, season, episode)
                        }
                    } else {
                        when {
                            isContinueToWatch -> ButtonItemStateFactory.continueWithAdsShort(mStrings)
                            else -> ButtonItemStateFactory.watchWithAdsShort(mStrings)
                        }
                    }
                    this.description = generateCompilationDescription(season, episode)
                }.also { mInformerStateInteractor.updateInformerState(informer, it) }
            }
            ?: createLoadingState().also { mInformerStateInteractor.updateInformerState(informer, it) }

            // Like WATCH_SVOD_AVOD but without an ads button. A null svodOptions likewise yields
            // the loading state.
            ButtonsType.BUY_SVOD_ONLY -> productOptions.svodOptions?.let { option ->
                createVisibleState {
                    this.firstButton = generateWatchSubscription(option, season, episode)
                    this.description = generateCompilationDescription(season, episode)
                }.also { mInformerStateInteractor.updateInformerState(informer, it) }
            }
            ?: createLoadingState().also { mInformerStateInteractor.updateInformerState(informer, it) }

            // buyWithSeasonTitle is used on both tablet and phone, and no description is set. A
            // null tvodEstOption yields the loading state.
            ButtonsType.BUY_TVOD_EST_ONLY -> productOptions.tvodEstOption?.let { option ->
                createVisibleState {
                    this.firstButton = ButtonItemStateFactory.buyWithSeasonTitle(mStrings, option, season)
                }.also { mInformerStateInteractor.updateInformerState(informer, it) }
            } ?: createLoadingState().also { mInformerStateInteractor.updateInformerState(informer, it) }

            // Both options are read once into locals, so the null check below smart-casts them.
            ButtonsType.BUY_SVOD_TVOD_EST -> productOptions.let { products ->
                val svodOption = products.svodOptions
                val tvodEstOption = products.tvodEstOption
                // Both options must be present. If either one is null, the whole block shows
                // loading instead of a single button.
                if (svodOption != null && tvodEstOption != null) {
                    createVisibleState {
                        this.firstButton = generateWatchSubscription(svodOption, season, episode)
                        // On a tablet the buy button carries the season title. On a phone it uses
                        // the short form with only the option.
                        this.secondButton = if (isTablet()) {
                            ButtonItemStateFactory.buyWithSeasonTitle(mStrings, tvodEstOption, season)
                        } else {
                            ButtonItemStateFactory.buyShort(mStrings, tvodEstOption)
                        }
                        this.description = generateCompilationDescription(season, episode)
                    }.also { mInformerStateInteractor.updateInformerState(informer, it) }
                } else {
                    createLoadingState().also { mInformerStateInteractor.updateInformerState(informer, it) }
                }
            }

            // Package content gets its own state from createPackageState, with no season or
            // product options involved.
            ButtonsType.BUY_PACKAGE -> createPackageState().also { mInformerStateInteractor.updateInformerState(informer, it) }
        }
    }
}
