/*
 * Stateless transform from a localization language to its title, used when joining subtitle names.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import ru.valvonex.models.content.ContentCardLocalizationLang

internal object SubTitleTitleSelector : (ContentCardLocalizationLang) -> CharSequence {
    override fun invoke(it: ContentCardLocalizationLang): CharSequence = it.title
}
