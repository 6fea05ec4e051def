/*
 * Asks the general API for the user's country with PartnerParams, using getWithFlowNoCache but
 * still giving the request the cache manager. No version flow is involved.
 */
package ru.valvonex.modelrepository.flow

import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.models.CountryResult
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

class CountryRepositoryImpl @Inject constructor(
		private val cacheManager: ICacheManager
) : CountryRepository {

	override fun getCountry() = FlowRequester.getWithFlowNoCache(MapiRetrofitRequest(FlowRequester.GENERAL_API.
	getCountry(PartnerParams()), cacheManager, CountryResult::class.java), true)
}
