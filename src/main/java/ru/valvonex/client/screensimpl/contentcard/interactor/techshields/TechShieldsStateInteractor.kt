/*
 * Provides the tech shields state interactor, bound to the TechShields block type, and a static
 * helper that builds the languages item from a card model's localizations.
 * TechShieldsBlockInteractor calls that helper while assembling its block.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.techshields

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.TechShieldsBlockState

@BasePresenterScope
class TechShieldsStateInteractor @Inject constructor(contentParamsHolder: ContentParamsHolder) :
    BaseStateInteractor<TechShieldsBlockState>(
        PapirusBlockType.TechShields,
        contentParamsHolder
    ) {

    companion object {
        @JvmStatic
        fun createLanguagesBlockState(model: ContentCardModel): LanguagesItemState {
            val blockState = LanguagesItemState()
            // Localizations without a type or lang are skipped, duplicates by lang id keep the
            // first, and titles are joined with ", ". For example, ids 1, 2, 1 titled French,
            // German, French give "French, German". A null list or an empty result hides the item.
            val localizationsString = model.localizations?.mapNotNull { it.localization_type?.lang }
                ?.distinctBy { it.id }
                ?.joinToString(", ") { it.title }
            blockState.languages = localizationsString
            blockState.isVisible = !(localizationsString == null || localizationsString.isEmpty())
            return blockState
        }
    }
}
