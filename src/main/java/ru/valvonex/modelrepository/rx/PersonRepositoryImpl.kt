package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxRequests.successValues
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.tools.cache.ICacheManager

/**
 * Person requests through the general API. The Rx forms hand on the cached answer and then the
 * server's (getWithRx), the flow forms the flow requester's results; server errors become
 * ApiException and empty answers are dropped.
 */
class PersonRepositoryImpl @Inject constructor(private val mCache: ICacheManager) : PersonRepository {

    /**
     * distinct keeps every id seen for the life of the subscription, so a cached copy followed by
     * a server copy of the same person yields only the first.
     */
    override fun getPersonInfo(version: Int, personId: Int): Observable<Person> {
        val call = Requester.GENERAL_API.getPersonInfo(
            JacksonJsoner.getFieldsParameter(Person::class.java), true, true, personId, DefaultParams(version)
        )
        return successValues(IviHttpRequester.getWithRx(MapiRetrofitRequest(call, mCache, Person::class.java)))
            .distinct { it.id }
    }

    /** Unlike the Rx form, only consecutive repeats of an id are dropped. */
    override fun getPersonInfoFlow(version: Int, personId: Int): Flow<Person> {
        val call = FlowRequester.GENERAL_API.getPersonInfo(
            JacksonJsoner.getFieldsParameter(Person::class.java), true, true, personId, DefaultParams(version)
        )
        return FlowUtils.filterAndMapNotNull(
            FlowRequester.getWithFlow(MapiRetrofitRequest(call, mCache, Person::class.java)).throwApiExceptionIfServerError()
        ).distinctUntilChanged { t1, t2 -> t1.id == t2.id }
    }

    override fun getPersons(
        extendParams: Map<String, String>,
        version: Int,
        from: Int,
        to: Int,
    ): Observable<Array<Person>> {
        val call = RequesterWithExtendParams.mGeneralApi.getPersons(
            JacksonJsoner.getFieldsParameter(Person::class.java), from, to, ExtendParams(extendParams),
            DefaultParams(version)
        )
        return successValues(IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, mCache, Person::class.java)))
    }

    override fun getVideoPersonBlock(version: Int, personId: Int): Observable<Array<VideoPersonBlock>> {
        val call = Requester.GENERAL_API.getPersonCatalogue(
            JacksonJsoner.getFieldsParameter(VideoPersonBlock::class.java), personId, 1, DefaultParams(version)
        )
        return successValues(IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, mCache, VideoPersonBlock::class.java)))
    }

    override fun getVideoPersonBlockFlow(version: Int, personId: Int): Flow<Array<VideoPersonBlock>> {
        val call = FlowRequester.GENERAL_API.getPersonCatalogue(
            JacksonJsoner.getFieldsParameter(VideoPersonBlock::class.java), personId, 1, DefaultParams(version)
        )
        return FlowUtils.filterAndMapNotNull(
            FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, mCache, VideoPersonBlock::class.java))
                .throwApiExceptionIfServerError()
        )
    }
}
