/*
 * Declares the bad-advice check as a Boolean flow for one content id.
 */
package ru.valvonex.modelrepository.flow

interface BadAdviceRepository {
    fun check(contentId: Int, video: Boolean): BadAdviceCheckFlow
}
