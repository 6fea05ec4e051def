/*
 * Fetches one from..to range of gallery promos for a given client version. It combines field,
 * extension and default parameters into a single array request and exposes the non-null promo
 * arrays as a flow.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.version.VersionData

internal suspend fun landingWidgetGallery(
		from: Int,
		to: Int,
		extendParams: Map<String, String>,
		versionInfo: VersionData,
): Flow<Array<LightPromo>> {
	val clientVersion = versionInfo.first
	// The fields parameter is derived from the LightPromo class, so the request is built to match
	// that model.
	val fieldsString = JacksonJsoner.getFieldsParameter(LightPromo::class.java)
	val extendsParams = ExtendParams(extendParams)
	val params = DefaultParams(clientVersion)
	val call = FlowRequester.GENERAL_API.getLandingWidgetGallery(fieldsString, from, to, extendsParams, params)
	val result = FlowRequester.getWithFlow(
			MapiRetrofitArrayRequest(
					call,
					null,
					LightPromo::class.java,
			),
	)

	// No empty-array filter is applied here, so an empty gallery range is still emitted.
	return FlowUtils.filterAndMapNotNull<Array<LightPromo>>().invoke(result.throwApiExceptionIfServerError())
}
