package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface CountryRepository {
	/**
	 * The element type is unspecified, so callers must cast emitted values.
	 */
	fun getCountry(): Flow<*>
}
