package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface LandingRepository {
	fun getLanding(contentId: Int, landingId: Int): Flow<*>
	/**
	 * This is a separate entry point whose callers handle landing errors themselves.
	 */
	fun getLandingForCustomErrorHandling(landingId: Int): Flow<*>
	fun getLandingSubscriptions(): Flow<*>
}
