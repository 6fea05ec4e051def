package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AdditionalMaterialsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
) : BaseStateBlockInteractor<NewAdditionalMaterialsBlockState>(contentParamsHolder) {

    /**
     * Each call returns a new, empty block state.
     */
    override fun stateFactory(): NewAdditionalMaterialsBlockState = NewAdditionalMaterialsBlockState()

    companion object {

        // Order decides the result: when both flags are true, the cartoon title wins. The movie
        // title is used only when both flags are false.
        fun getTitle(isCartoon: Boolean, isTvShow: Boolean, strings: StringResourceWrapper): String = when {
            isCartoon -> strings.getString(R.string.content_card_additional_materials_cartoon_title)
            isTvShow -> strings.getString(R.string.content_card_additional_materials_tv_show_title)
            else -> strings.getString(R.string.content_card_additional_materials_movie_title)
        }
    }
}
