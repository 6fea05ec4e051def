/*
 * Turns a visible range of the result list into rocket section impressions. Each item in the range
 * is mapped to zero or more UI elements. For each element, the matching extra elements are
 * collected in a parallel list at the same index. The two lists are then walked together, and each
 * element is sent with its extras, the page and the section.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery
import ru.valvonex.models.screen.state.vibesearch.VibeLoadingMessage
import ru.valvonex.models.screen.state.vibesearch.VibeMessage
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class VibeSearchVisibleEventHandler(
    private val presenter: VibeSearchScreenPresenter,
) {
    suspend operator fun invoke(event: VibeSearchScreenEvents.VibeSearchVisibleEvent) {
        val state = presenter.vibeStateController.currentState()
        // Any state other than a result state is ignored.
        val items = (state as? VibeResultState)?.items ?: return
        // Both ends of the range must pass ArrayUtils.inRange, or nothing is sent. If fromPosition
        // is greater than toPosition, the Kotlin range is empty and nothing is sent either.
        if (ArrayUtils.inRange(items, event.fromPosition) &&
            ArrayUtils.inRange(items, event.toPosition)
        ) {
            val rocketInteractor = presenter.rocketInteractor
            // Each entry holds the extra elements for the itemsToSend element at the same index,
            // so the two lists must grow in step.
            val actionsToSend = ArrayList<Array<RocketUIElement>>()
            val itemsToSend = ArrayList<RocketUIElement>()
            // A content card is passed its zero-based position to VibeSearchRocketInteractor.item.
            // Every other element gets its position plus one.
            items.sliceArray(
                event.fromPosition..event.toPosition
            ).forEachIndexed { index, item ->
                val elements: List<RocketUIElement> = when (item) {
                    is VibeInputQuery -> emptyList()
                    is VibeContentCard -> listOf(VibeSearchRocketInteractor.item(item, event.fromPosition + index))
                    is VibeExpandContent ->
                        listOf(RocketUiFactory.otherButton(
                            event.fromPosition + index + 1, "roll_down", item.title))
                    is VibeLoadingMessage -> emptyList()
                    is VibeMessage -> {
                        // A message that is still loading sends nothing. Otherwise its title is
                        // sent as a text section.
                        if (item.isLoading) {
                            emptyList()
                        } else {
                            listOf(
                                RocketUiFactory.section(
                                    "text", item.title,
                                    event.fromPosition + index + 1
                                )
                            )
                        }
                    }

                    is VibeSuggestions -> {
                        // The empty-search reason is sent only when there is a title.
                        val sectionImpression = if (item.title.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            listOf(
                                RocketUiFactory.section(
                                    "empty_search_reason",
                                    item.title,
                                    event.fromPosition + index + 1
                                )
                            )
                        }
                        // Every suggestion gets its own button, and all of them share the block's
                        // position. A title with three suggestions gives four elements.
                        sectionImpression +
                                (item.suggestions?.map { suggest ->
                                    RocketUiFactory.otherButton(
                                        event.fromPosition + index + 1,
                                        "suggest",
                                        suggest.title
                                    )
                                } ?: emptyList())
                    }

                    is VibeActions -> {
                        // Same rule as for suggestions: the reason section is sent only for a
                        // non-empty title.
                        val sectionImpression = if (item.title.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            listOf(
                                RocketUiFactory.section(
                                    "empty_search_reason",
                                    item.title,
                                    event.fromPosition + index + 1
                                )
                            )
                        }
                        // One action button per action. A null list adds no buttons.
                        sectionImpression +
                                (item.actions?.map { action ->
                                    RocketUiFactory.otherButton(
                                        event.fromPosition + index + 1,
                                        "action",
                                        action.title
                                    )
                                } ?: emptyList())
                    }
                }
                // Each element sent for a content card carries the card's rating
                elements.forEach { _ ->
                    actionsToSend.add(
                        when (item) {
                            is VibeContentCard -> {
                                // Only a content card carries a rate element, and only when its
                                // rating is not empty. Every other kind adds an empty array, which
                                // keeps the indexes in line.
                                val rates = ArrayList<RocketUIElement>()
                                if (item.rating.isNotEmpty()) {
                                    rates.add(RocketUiFactory.rate(item.rating))
                                }
                                rates.toTypedArray()
                            }

                            else -> RocketUIElement.EMPTY_ARRAY
                        }
                    )
                }
                // These are added after their extras, one extras entry per element, so index i in
                // both lists refers to the same element.
                itemsToSend.addAll(elements)
            }
            // getOrNull gives an empty array if there is no extras entry at that index.
            itemsToSend.forEachIndexed { index, item ->
                rocketInteractor.rocket.sectionImpression(
                    item, actionsToSend.getOrNull(index) ?: RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(),
                    rocketInteractor.provideRocketSection()
                )
            }
        }
    }
}
