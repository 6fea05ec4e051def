/*
 * Lets season data through only when the seasons are loaded, non-empty and equal in number to the
 * content's own seasons. For example, 2 loaded of 3 declared is rejected.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor

internal object FadingEpisodesPredicate : Predicate<Any> {
    override fun test(o: Any): Boolean {
        val infoWithSeasonsData = o as ContentCardInteractor.InfoWithSeasonsData
        val seasons = infoWithSeasonsData.seasons
        return seasons != null && seasons.isNotEmpty() &&
               seasons.size == infoWithSeasonsData.content.seasons.size
    }
}
