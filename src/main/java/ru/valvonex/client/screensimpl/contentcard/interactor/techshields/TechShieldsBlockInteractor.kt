/*
 * Builds the tech shields block of a content card, which holds languages, subtitles and quality
 * badges. requestState maps each card model from ContentCardInfoInteractor into a state made by
 * TechShieldsStateInteractor. The languages part comes from that class's companion helper. An
 * error or an empty stream yields an invisible state, and the block shows when any of its three
 * parts is visible.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.techshields

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.QualitiesItemState
import ru.valvonex.models.screen.state.contentcard.SubtitlesItemState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState

@BasePresenterScope
class TechShieldsBlockInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mStateInteractor: TechShieldsStateInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<TechShieldsBlockState>(contentParamsHolder) {

    /**
     * Clearing is delegated to the shared card info interactor that requestState reads from.
     */
    override fun clearData() {
        mContentCardInfoInteractor.clearData()
    }

    override fun requestState(contentParams: ContentParams): Observable<TechShieldsBlockState> {
        return mContentCardInfoInteractor.fireObservable(contentParams, true)
            .map { model ->
                return@map mStateInteractor.createVisibleState {
                    val blockState = this
                    blockState.languagesItemState =
                        TechShieldsStateInteractor.createLanguagesBlockState(model)
                    val subtitlesItemState = SubtitlesItemState()
                    // Entries without subtitle_type or lang are dropped, duplicates by lang id
                    // keep the first, and titles are joined with ", ". For example, lang ids 1, 1,
                    // 2 titled English, English, German give "English, German". A null list gives
                    // null and an empty list gives "", and both hide the item.
                    val subtitlesString = model.subtitles?.mapNotNull { it.subtitle_type?.lang }
                        ?.distinctBy { it.id }
                        ?.joinToString(", ") { it.title }
                    subtitlesItemState.subtitles = subtitlesString
                    subtitlesItemState.isVisible =
                        !(subtitlesString == null || subtitlesString.isEmpty())
                    blockState.subtitlesItemState = subtitlesItemState
                    val qualitiesItemState = QualitiesItemState()
                    // Dolby Vision outranks HDR10+, which outranks HDR10, so at most one HDR-type
                    // badge shows. For example, dv false, hdr10plus true and hdr10 true shows only
                    // HDR10+.
                    val isDvAvailable = model.dv_available_all
                    qualitiesItemState.isDVVisible = isDvAvailable
                    val isHdrPlusAvailable =
                        !isDvAvailable && model.hdr10plus_available_all
                    qualitiesItemState.isHDR10PlusVisible = isHdrPlusAvailable
                    val isHdrAvailable = !isDvAvailable && !isHdrPlusAvailable &&
                            model.hdr10_available_all
                    qualitiesItemState.isHDRVisible = isHdrAvailable
                    // Any HDR-type badge also forces the 4K badge, even when uhd_available_all is
                    // false.
                    val is4kAvailable = model.uhd_available_all ||
                            isHdrAvailable ||
                            isDvAvailable ||
                            isHdrPlusAvailable
                    qualitiesItemState.is4KVisible = is4kAvailable
                    // Resolution badges show only the highest level: 4K hides Full HD, and either
                    // of them hides HD. For example, uhd false, fullhd true and hd true leaves
                    // only Full HD visible.
                    val isFullhdAvailable =
                        !is4kAvailable && model.fullhd_available_all
                    qualitiesItemState.isFullHDVisible = isFullhdAvailable
                    val isHdAvailable =
                        !is4kAvailable && !isFullhdAvailable && model.hd_available_all
                    qualitiesItemState.isHDVisible = isHdAvailable
                    // 3D and 5.1 are independent of the resolution and HDR chains.
                    val is3dAvailable = model.tech_3d_available_all
                    qualitiesItemState.is3DVisible = is3dAvailable
                    val is51Available = model.has_5_1
                    qualitiesItemState.is51Visible = is51Available
                    val isQualitiesVisible =
                        is4kAvailable || isFullhdAvailable || isHdAvailable || isDvAvailable || isHdrPlusAvailable || isHdrAvailable || is3dAvailable || is51Available
                    qualitiesItemState.isVisible = isQualitiesVisible
                    blockState.qualitiesItemState = qualitiesItemState
                    // This reads languagesItemState and subtitlesItemState, which are assigned
                    // earlier in this builder, so those assignments must come first.
                    blockState.isVisible =
                        blockState.languagesItemState.isVisible || blockState.subtitlesItemState.isVisible || isQualitiesVisible
                }
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(Observable.fromCallable { mStateInteractor.createInvisibleState() })
    }
}
