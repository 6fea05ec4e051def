/*
 * Declares landing reads as flows: a landing by id and the array of landing subscriptions.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.mapi.result.RequestResult

interface LandingRepository {
	fun getLanding(contentId: Int, landingId: Int): Flow<Landing>
	/**
	 * Keeps the RequestResult wrapper that getLanding drops, so callers see non-success results
	 * themselves.
	 */
	fun getLandingForCustomErrorHandling(landingId: Int): Flow<RequestResult<Landing>>
	fun getLandingSubscriptions(): Flow<Array<LandingSubscription>>
}
