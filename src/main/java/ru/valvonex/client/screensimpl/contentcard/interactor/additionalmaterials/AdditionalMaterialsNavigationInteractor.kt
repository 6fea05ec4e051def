/*
 * Handles a tap on an additional material. It reads the cached card model, the material at the
 * tapped position and the product options, then either starts the purchase flow or plays the
 * material. These data interactors must have loaded before the click arrives.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

@BasePresenterScope
 class AdditionalMaterialsNavigationInteractor @Inject constructor(
    val mDataInteractor: AdditionalMaterialsDataInteractor,
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    val mNavigator: Navigator,
    val mContentButtonsBlockInteractor: ContentButtonsBlockInteractor,
) {
    fun onItemClick(position: Int) {
        // The asserts state the precondition that all three sources are loaded and that the
        // position is inside the materials list. Past them, if the model, the material or the
        // options is null, the click does nothing.
        Assert.assertTrue(mContentCardInfoInteractor.hasData())
        Assert.assertTrue(mProductOptionsDataInteractor.hasData())
        Assert.assertTrue(mDataInteractor.hasData(position))

        val model = mContentCardInfoInteractor.data
        if (model != null) {
            val materialsData = mDataInteractor.getData(position)
            if (materialsData != null) {
                val options = mProductOptionsDataInteractor.data
                if (options != null) {
                    // Paid material without any purchase leads to the purchase flow instead of playback
                    if (materialsData.is_paid && !ArrayUtils.notEmpty(options.purchases)) {
                        mContentButtonsBlockInteractor.purchaseContentFromAdditionalMaterial()
                    } else {
                        // The card's content, together with the material's additional_data_id,
                        // tells the navigator which trailer to play.
                        val content = model.toContent()
                        val additionalDataId = materialsData.additional_data_id
                        mNavigator.playTrailer(content, additionalDataId)
                    }
                }
            }
        }
    }
}
