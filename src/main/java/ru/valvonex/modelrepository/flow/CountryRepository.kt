package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.CountryResult

interface CountryRepository {
	/**
	 * The user's country as the server answers it.
	 */
	fun getCountry(): Flow<RequestResult<CountryResult>>
}
