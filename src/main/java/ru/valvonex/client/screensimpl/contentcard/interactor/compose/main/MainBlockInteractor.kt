/*
 * Builds the main block of a content card from preview data and three loaded sources. onEnter
 * shows a preview-based state right away, and requestState then loads content info, match and
 * creators data one after another. Each result is turned into sub-items that are cached in fields,
 * and every emission combines all cached items through MainStateInteractor. An empty or failed
 * load becomes an invisible state, and visibility events send impressions that read the cached
 * meta.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.MainBlockVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.factory.ContentCardShieldsFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The sub-item fields outlive a single requestState call, so each emission reuses items built by
 * earlier emissions or requests.
 */
@BasePresenterScope
class MainBlockInteractor @Inject constructor(
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mMainBlockRocketInteractor: MainBlockRocketInteractor,
    private val mMatchDataInteractor: MatchDataInteractor,
    private val mMetaAdditionalItemStateInteractor: MetaAdditionalItemStateInteractor,
    private val mMetaPersonsDataInteractor: CreatorsDataInteractor,
    private val mMetaPersonsItemStateInteractor: MetaPersonsItemStateInteractor,
    private val mPromoShieldsItemStateInteractor: PromoShieldsItemStateInteractor,
    private val mQualitiesItemStateInteractor: QualitiesItemStateInteractor,
    private val mResources: ResourcesWrapper,
    private val mSoleaPrefetcher: SoleaPrefetcher,
    private val mStateInteractor: MainStateInteractor,
    private val mThreeReasonsItemStateInteractor: ThreeReasonsItemStateInteractor,
    private val mThreeReasonsRocketInteractor: ThreeReasonsRocketInteractor,
    private val mTitleRocketInteractor: TitleRocketInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<MainBlockState>(contentParamsHolder) {

    /**
     * The fields are volatile because the Rx pipeline writes them while onEnter and the event flow
     * read them, possibly on other threads.
     */
    @Volatile
    private var mPromoShield: PromoShieldItemState? = null

    @Volatile
    private var mMetaAdditional: MetaAdditionalItemState? = null

    @Volatile
    private var mMetaQualities: MetaQualitiesItemState? = null

    @Volatile
    private var mThreeReasons: ThreeReasonsItemState? = null

    @Volatile
    private var mPersons: MetaPersonsItemState? = null

    /**
     * Set from preview data in onEnter only while still null, then replaced in requestState once
     * content is known.
     */
    @Volatile
    private var mMeta: MetaItemState? = null

    override fun onEnter(controller: ContentCardInteractorsController) {
        super.onEnter(controller)
        // Warms the image cache for both fire icons before the block draws them.
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.fireActive_16, SoleaColors.bypass))
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.firePassive_16, SoleaColors.bypass))
        // Without preview data onEnter fires no state, so the first state comes from requestState.
        mContentParamsHolder.mPreviewData?.let { previewData ->
            if (mMeta == null) {
                mMeta = MetaItemState().apply {
                    title = previewData.previewTitle
                    titleImageUrl = previewData.previewLogoUrl
                    match = previewData.previewMatch
                    matchIcon = previewData.previewMatchIconName
                    rating = previewData.previewRating
                    isRatingColorBeirut = previewData.isRatingColored
                    lengthWithGenres = previewData.lengthWithGenres
                    synopsis = previewData.previewDescription
                    dateShield = previewData.previewDateShield
                }
            }

            // On a first entry every item except meta is usually still null, so the block shows
            // only preview meta.
            fireState(
                mStateInteractor.createBlockState(mPromoShield, mMetaQualities, mMetaAdditional, mThreeReasons, mPersons, mMeta)
            )
        }
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<Any>> = arrayOf<Flow<Any>>(
        collector.ofType(MainBlockVisibleEvent::class.java).onEach {
            mTitleRocketInteractor.onSection()
            mThreeReasonsRocketInteractor.onReasonsBlockRocketImpression()
            // dateShield is null here until either onEnter or requestState has built a meta.
            mMainBlockRocketInteractor.onContentExplanationRocketImpression(mMeta?.dateShield)
        }
    )

    /**
     * concatArray subscribes to each source only after the previous one completes. The map ignores
     * the emitted value and rereads every interactor's data, so the state fills in step by step:
     * after content arrives, promo, qualities and additional are built while three reasons stays
     * null until match data appears.
     */
    override fun requestState(params: ContentParams) = Observable.concatArray(
        mContentCardInfoInteractor.fireObservable(params, true),
        mMatchDataInteractor.fireObservable(params, true),
        mMetaPersonsDataInteractor.fireObservable(params, true),
    ).map {
        val content = mContentCardInfoInteractor.data
        val match = mMatchDataInteractor.data

        content?.let { contentCard ->
            mPromoShield = PromoShieldItemState().apply {
                contentShield = ContentCardShieldsFactory.findContentShield(contentCard)
                partnerShieldImage = contentCard.badge_name
            }
            mMetaQualities = mQualitiesItemStateInteractor.createBlockState(contentCard)
            mMetaAdditional = mMetaAdditionalItemStateInteractor.createBlockState(contentCard)
        }

        match?.let { contentMatch ->
            mThreeReasons = ThreeReasonsItemState().apply {
                // When the match has no explanation, explanations keeps the default from
                // ThreeReasonsItemState.
                contentMatch.explanation?.let { explanations = it.explanation_lines }
            }
        }

        // Meta is built once the content is loaded and a match value is known,
        // either from the preview data or from the loaded match.
        val previewData = mContentParamsHolder.mPreviewData
        if (content != null && (match != null || previewData != null)) {
            // The preview value takes priority over the loaded one: a preview of 87 and a loaded
            // 90 give 87. With preview data but no preview value and no loaded match, the value is
            // 0.
            val matchValue: Int = previewData?.previewMatchValue
                ?: match?.match
                ?: 0

            mMeta = MetaItemStateFactory.createMetaItemState(
                appBuildConfiguration = mAppBuildConfiguration,
                content = content,
                matchValue = matchValue,
                resources = mResources,
            )
        }

        // The check is on data, but the item is built from creatorsModel.
        mMetaPersonsDataInteractor.data?.let {
            mPersons = mMetaPersonsItemStateInteractor.createBlockState(mMetaPersonsDataInteractor.creatorsModel)
        }

        mStateInteractor.createBlockState(mPromoShield, mMetaQualities, mMetaAdditional, mThreeReasons, mPersons, mMeta)
    }.switchIfEmpty {
        it.onNext(mStateInteractor.createInvisibleState())
    }.onErrorReturn {
        mStateInteractor.createInvisibleState()
    }

    /**
     * Resets only the three data interactors. The cached sub-item fields keep their values until
     * the next request overwrites them.
     */
    override fun clearData() {
        mContentCardInfoInteractor.clearData()
        mMatchDataInteractor.clearData()
        mMetaPersonsDataInteractor.clearData()
    }
}
