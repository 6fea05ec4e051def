/*
 * Builds flows of landing pages and landing subscriptions. Each flow first collects the client
 * version from the version provider and then merges in a request flow keyed by that version.
 * getLanding and getLandingSubscriptions pass results through throwApiExceptionIfServerError and
 * drop empty payloads. getLandingForCustomErrorHandling hands back raw RequestResult values for
 * the caller to inspect.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.utils.ArrayUtils

class LandingRepositoryImpl @Inject constructor(
		private val mVersionInfoProvider: VersionInfoProvider.Runner,
) : LandingRepository {

	override fun getLanding(siteSection: Int, subscriptionId: Int): Flow<Landing> {
		val params = HashMap<String, String>()
		params["site_section"] = siteSection.toString()
		// -1 means no subscription, so getLanding(5, -1) sends only site_section=5.
		if (subscriptionId != -1) {
			params["subscription_id"] = subscriptionId.toString()
		}
		// flatMapMerge starts a new request for every version emission and interleaves their
		// outputs concurrently rather than cancelling the earlier ones.
		return mVersionInfoProvider.fromVersionFlow().flatMapMerge { versionFlow ->
			val clientVersion = versionFlow.first
			val result = FlowRequester.getLanding(clientVersion, params).throwApiExceptionIfServerError()
			// Landings with empty blocks are dropped, so the flow can complete without emitting
			// anything.
			FlowUtils.filterAndMapNotNull<Landing>().invoke(result).filter { !ArrayUtils.isEmpty(it.blocks) }
		}
	}

	override fun getLandingForCustomErrorHandling(subscriptionId: Int): Flow<RequestResult<Landing>> {
		val params = HashMap<String, String>()
		// Unlike getLanding, the site section is fixed here and only the subscription id varies.
		params["site_section"] = 351.toString()
		if (subscriptionId != -1) {
			params["subscription_id"] = subscriptionId.toString()
		}
		return mVersionInfoProvider.fromVersionFlow().flatMapMerge { versionFlow ->
			val clientVersion = versionFlow.first
			// Nothing is thrown or filtered here, so every RequestResult, failures included,
			// reaches the collector.
			FlowRequester.getLanding(clientVersion, params)
		}
	}

	override fun getLandingSubscriptions(): Flow<Array<LandingSubscription>> {
		return mVersionInfoProvider.fromVersionFlow().flatMapMerge { versionFlow ->
			val clientVersion = versionFlow.first
			val params = DefaultParams(clientVersion)
			val call = FlowRequester.GENERAL_API.getLandingSubscriptions(params)
			val result = FlowRequester.getWithFlowNoCache(
					MapiRetrofitArrayRequest(
							call,
							null,
							LandingSubscription::class.java,
					),
					true,
			)

			// Empty subscription arrays are filtered out, so collectors only ever see non-empty
			// lists.
			FlowUtils.filterAndMapNotNull<Array<LandingSubscription>>()
					.invoke(result.throwApiExceptionIfServerError())
					.filter { it.isNotEmpty() }
		}
	}
}
