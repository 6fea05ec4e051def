/*
 * Labels one page of episode numbers as a range string, written high to low when the order is
 * reversed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

class EpisodeRangeFormatter(
    private val isReversed: Boolean
) : (List<Int>) -> String {
    override fun invoke(episodes: List<Int>): String {
        // Only the list's ends are read, so [21..40] gives "21-40" or "40-21"; an empty list
        // throws.
        return if (isReversed) {
            "${episodes.last()}-${episodes.first()}"
        } else {
            "${episodes.first()}-${episodes.last()}"
        }
    }
}
