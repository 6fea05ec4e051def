/*
 * Formats an answer as its id, an underscore, its title and one trailing space; a null id prints
 * as null.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import ru.valvonex.models.screen.state.UnsubscribePollAnswerState

internal val AnswerTitleFormatter = { answer: UnsubscribePollAnswerState ->
    "${answer.id}_${answer.title} "
}
