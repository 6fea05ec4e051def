/*
 * Chooses which ButtonsType the content card shows by combining the card model, its product
 * options and, for non-video content, the current episode. load picks one of two combineLatest
 * pipelines based on ContentParams.isVideo. Each pipeline emits nothing until every source has
 * emitted once, then recomputes on any later emission from any source. Both are ordered when
 * chains where the first matching branch wins, so moving a branch changes the results. The
 * compilation rules sit in the companion so they can run without an instance.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.extensions.hasSvodOptions
import ru.valvonex.billing.extensions.hasTvodEstOptions
import ru.valvonex.client.extensions.content.isFutureFake
import ru.valvonex.client.extensions.content.isUnavailableByDrm
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.extensions.hasPackageOptions
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.hasAvod
import ru.valvonex.hasSvod
import ru.valvonex.hasTvodOrEst
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.ArrayUtils.notEmpty

@BasePresenterScope
class ButtonsTypeDataInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor,
) : BaseObjectDataInteractor<ContentParams, ButtonsType>() {

    /**
     * Resets this interactor's own data first, then the three source interactors it combines, so a
     * reset reaches every input that load reads.
     */
    override fun clearData() {
        super.clearData()
        mContentCardInfoInteractor.clearData()
        mCurrentEpisodeInteractor.clearData()
        mProductOptionsDataInteractor.clearData()
    }

    override fun load(contentParams: ContentParams): Observable<ButtonsType> {
        // isVideo selects the pipeline: true reads only the card and options, false adds the
        // current episode and hands all three to createForCompilation.
        return when (contentParams!!.isVideo) {
            true -> Observable
                .combineLatest(
                    mContentCardInfoInteractor.fireObservable(contentParams),
                    mProductOptionsDataInteractor.fireObservable(contentParams),
                ) { card: ContentCardModel, options: ProductOptions ->
                    when {
                        card.isFutureFake() -> ButtonsType.SUBSCRIBE

                        card.isUnavailableByDrm() -> ButtonsType.UNAVAILABLE

                        // The preorder branches come before any purchase check. A preorderable
                        // card with any purchase gets CANCEL_PREORDER, and one with a purchase
                        // option flagged preorder gets BUY_PREORDER. Any other preorderable card
                        // falls to the next UNAVAILABLE branch, so no preorderable card reaches
                        // the watch or buy branches below.
                        card.preorderable && notEmpty(options.purchases) ->
                            ButtonsType.CANCEL_PREORDER

                        card.preorderable &&
                        options.purchase_options?.any { it.preorder } == true ->
                            ButtonsType.BUY_PREORDER

                        card.preorderable -> ButtonsType.UNAVAILABLE

                        // A fake card is decided by purchases alone, giving WATCH_PURCHASED if any
                        // exist and SUBSCRIBE otherwise, before paid types are looked at.
                        card.fake &&
                        notEmpty(options.purchases) -> ButtonsType.WATCH_PURCHASED
                        
                        card.fake -> ButtonsType.SUBSCRIBE

                        notEmpty(options.purchases) -> ButtonsType.WATCH_PURCHASED

                        // A card with AVOD and SVOD types gets WATCH_SVOD_AVOD only when the
                        // options also hold SVOD options. With both types but no SVOD options, it
                        // falls to the next branch and gets WATCH_AVOD_ONLY, because any AVOD type
                        // ends the chain there.
                        card.content_paid_types.hasAvod() &&
                        card.content_paid_types.hasSvod() &&
                        options.hasSvodOptions() -> ButtonsType.WATCH_SVOD_AVOD

                        card.content_paid_types.hasAvod() -> ButtonsType.WATCH_AVOD_ONLY

                        // The combined buy button needs both paid types on the card and both kinds
                        // of options. If only one kind of option exists, the single-type branches
                        // below decide, with TVOD/EST checked before SVOD.
                        card.content_paid_types.hasSvod() &&
                        card.content_paid_types.hasTvodOrEst() &&
                        options.hasSvodOptions() && options.hasTvodEstOptions() -> {
                            ButtonsType.BUY_SVOD_TVOD_EST
                        }

                        card.content_paid_types.hasTvodOrEst() &&
                        options.hasTvodEstOptions() -> ButtonsType.BUY_TVOD_EST_ONLY
                        card.content_paid_types.hasSvod() &&
                        options.hasSvodOptions() -> ButtonsType.BUY_SVOD_ONLY

                        // Sold only within a package
                        options.hasPackageOptions() -> ButtonsType.BUY_PACKAGE

                        else -> ButtonsType.UNAVAILABLE
                    }
                }

            // On the compilation path, combineLatest also waits for the current episode, so no
            // ButtonsType is emitted until the episode source has emitted.
            false -> Observable
                .combineLatest(
                    mContentCardInfoInteractor.fireObservable(contentParams),
                    mCurrentEpisodeInteractor.fireObservable(contentParams),
                    mProductOptionsDataInteractor.fireObservable(contentParams),
                ) { card: ContentCardModel, episode: ContentCardEpisode, options: ProductOptions ->
                    createForCompilation(card, episode, options)
                }
        }
    }
    
    companion object {
        /**
         * Uses the same first-match-wins scheme as the video path but has no preorder branches.
         * After the card checks, it reads the episode: its DRM state, its id, its fake flag and
         * its own content_paid_types.
         */
        fun createForCompilation(
            card: ContentCardModel,
            episode: ContentCardEpisode,
            options: ProductOptions,
        ): ButtonsType {
            return when {
                card.isFutureFake() -> ButtonsType.SUBSCRIBE
                
                card.isUnavailableByDrm() -> ButtonsType.UNAVAILABLE

                episode.isUnavailableByDrm() -> ButtonsType.UNAVAILABLE

                // An episode whose id is 0 yields SUBSCRIBE before any purchase is checked.
                episode.id == 0 -> ButtonsType.SUBSCRIBE

                card.fake &&
                notEmpty(options.purchases) -> ButtonsType.WATCH_PURCHASED

                // For a fake episode the decision uses the card's paid types, not the episode's,
                // and never consults product options. Purchases give WATCH_PURCHASED, AVOD plus
                // SVOD gives WATCH_SVOD_AVOD, SVOD alone gives BUY_SVOD_ONLY, and anything else
                // gives SUBSCRIBE.
                episode.fake &&
                notEmpty(options.purchases) -> ButtonsType.WATCH_PURCHASED
                
                episode.fake &&
                card.content_paid_types.hasAvod() &&
                card.content_paid_types.hasSvod() -> ButtonsType.WATCH_SVOD_AVOD

                episode.fake &&
                card.content_paid_types.hasSvod() -> ButtonsType.BUY_SVOD_ONLY

                episode.fake -> ButtonsType.SUBSCRIBE

                // From here on the chain mirrors the video path but reads the episode's
                // content_paid_types instead of the card's.
                notEmpty(options.purchases) -> ButtonsType.WATCH_PURCHASED

                episode.content_paid_types.hasAvod() &&
                ContentPaidType.hasSvod(episode.content_paid_types) &&
                options.hasSvodOptions() -> ButtonsType.WATCH_SVOD_AVOD

                episode.content_paid_types.hasAvod() -> ButtonsType.WATCH_AVOD_ONLY

                ContentPaidType.hasSvod(episode.content_paid_types) &&
                episode.content_paid_types.hasTvodOrEst() &&
                options.hasSvodOptions() && options.hasTvodEstOptions() -> {
                    ButtonsType.BUY_SVOD_TVOD_EST
                }

                episode.content_paid_types.hasTvodOrEst() &&
                options.hasTvodEstOptions() -> ButtonsType.BUY_TVOD_EST_ONLY

                ContentPaidType.hasSvod(episode.content_paid_types) &&
                options.hasSvodOptions() -> ButtonsType.BUY_SVOD_ONLY

                options.hasPackageOptions() -> ButtonsType.BUY_PACKAGE

                else -> ButtonsType.UNAVAILABLE
            }
        }
    }
}
