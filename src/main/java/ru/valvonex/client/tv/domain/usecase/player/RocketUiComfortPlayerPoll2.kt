package ru.valvonex.client.tv.domain.usecase.player

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent

/**
 * The answers of the player poll: up to six problems, each the id of its tab and the answers
 * chosen in it; a tab without answers leaves its pair null.
 */
class RocketUiComfortPlayerPoll2(
    val problem1Id: String?, val problem1Answer: String?,
    val problem2Id: String?, val problem2Answer: String?,
    val problem3Id: String?, val problem3Answer: String?,
    val problem4Id: String?, val problem4Answer: String?,
    val problem5Id: String?, val problem5Answer: String?,
    val problem6Id: String?, val problem6Answer: String?,
) {
    /** Each answered problem's answer under its tab id, in problem order. */
    fun details(): RocketBaseEvent.Details = RocketBaseEvent.Details().apply {
        listOf(
            problem1Id to problem1Answer, problem2Id to problem2Answer, problem3Id to problem3Answer,
            problem4Id to problem4Answer, problem5Id to problem5Answer, problem6Id to problem6Answer,
        ).forEach { (id, answer) -> if (id != null && answer != null) put(answer, id) }
    }
}

/** Sends the poll's answers as the internal event "comfort_player_poll". */
fun Rocket.comfortPlayerPoll2(event: RocketUiComfortPlayerPoll2) {
    internalEvent(event.details(), "comfort_player_poll")
}
