/*
 * Maps content-screen data by classId. Branch 0 builds meta state from a FilmSerialCardContent.
 * Branch 1 builds status state from an AdditionalDataModel, plus a flag for whether any of its
 * additional data infos matches ProductOptionsExternalSyntheticLambda3. Any other value checks
 * ProductOptions for a purchase option that matches ArrayUtilsExternalSyntheticLambda0.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.content.factory.ContentMetaStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentStatusStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.ProductOptionsExternalSyntheticLambda3
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ArrayUtilsExternalSyntheticLambda0

class ContentScreenMetaStatusMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(param: Any): Any {
        when (classId) {
            0 -> {
                return ContentMetaStateFactory.create((param as FilmSerialCardContent), screenPresenter.mResourcesWrapper)
            }
            1 -> {
                val additionalDataModel: ContentCardInteractor.AdditionalDataModel = param as ContentCardInteractor.AdditionalDataModel
                return ContentStatusStateFactory.create(additionalDataModel.content, screenPresenter.mResourcesWrapper, ArrayUtils.contains(additionalDataModel.additionalDataInfos, ProductOptionsExternalSyntheticLambda3.INSTANCE))
            }
            else -> {
                val presenter = screenPresenter
                val productOptions = param as ProductOptions
                // Only whether a match exists is kept. Example: no matching purchase option gives
                // false; one or more gives true.
                val find = ArrayUtils.find(productOptions.purchase_options, ArrayUtilsExternalSyntheticLambda0.INSTANCE)
                // This updates the presenter on every call, so mHasContentBundleOption follows the
                // latest ProductOptions mapped.
                presenter.mHasContentBundleOption = find != null
                // The result is boxed because this Function is typed Any to Any.
                return java.lang.Boolean.valueOf(
                        find != null)
            }
        }
    }
}
