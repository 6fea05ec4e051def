/*
 * Loads the additional materials of a content card from its card model and keeps only the ones the
 * block can show. Each emitted card model becomes a filtered list, and an equal list emitted right
 * after another is suppressed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.models.content.AdditionalDataType
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
 class AdditionalMaterialsDataInteractor @Inject constructor(
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
 ) : BaseArrayDataInteractor<ContentParams, ContentCardAdditionalData>() {
    /**
     * A card model without additional_data yields an empty list rather than an error.
     */
    public override fun load(params: ContentParams): Observable<List<ContentCardAdditionalData>> {
        return mContentCardInfoInteractor.fireObservable(params)
            .map { model: ContentCardModel ->
                return@map model.additional_data ?: arrayOf<ContentCardAdditionalData>()
            }
            .map<List<ContentCardAdditionalData>> { data: Array<ContentCardAdditionalData> ->
                val result = ArrayList<ContentCardAdditionalData>()
                for (materialData in data) {
                    val type = materialData.data_type
                    // An item is kept only when the language is not Turkish, the item is not used
                    // for the background, and its type is editors' choice or trailer. When the
                    // language is Turkish, the list is always empty. For example, a trailer, a
                    // background trailer and an item of another type give a one-item list.
                    if (!LanguageUtils.isTurkish && !materialData.use_for_background &&
                        (type == AdditionalDataType.EDITORS_CHOICE || type == AdditionalDataType.TRAILER)
                    ) {
                        result.add(materialData)
                    }
                }
                // A list equal to the one emitted just before it is dropped.
                result
            }
            .distinctUntilChanged()
    }
}
