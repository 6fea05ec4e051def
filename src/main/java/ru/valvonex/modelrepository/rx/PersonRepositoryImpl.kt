package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.tools.cache.ICacheManager

class PersonRepositoryImpl @Inject constructor(private val mCache: ICacheManager) : PersonRepository {

    /**
     * distinct keeps every id seen for the life of the subscription. A later emission of the same
     * person is dropped even if its fields changed, so a cached copy followed by a server copy
     * yields only the first.
     */
    override fun getPersonInfo(version: Int, personId: Int) =
        Requester.GENERAL_API.run {
            getPersonInfo(
                JacksonJsoner.getFieldsParameter(Person::class.java),
                true,
                true,
                personId,
                DefaultParams(version)
            ).let {
                IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                        it,
                        mCache,
                        Person::class.java
                    )
                ).wrapObservable().wrapObservable()
            }
        }.distinct { it.id }

    /**
     * Unlike the Rx variant, distinctUntilChanged drops only consecutive repeats of an id, so a
     * sequence of ids A, B, A emits all three.
     */
    override fun getPersonInfoFlow(version: Int, personId: Int) =
        FlowRequester.GENERAL_API.getPersonInfo(
            JacksonJsoner.getFieldsParameter(Person::class.java),
            true,
            true,
            personId,
            DefaultParams(version)
        ).let {
            // Server errors and missing results become exceptions before null values are filtered
            // out.
            FlowRequester.getWithFlow<Person?>(MapiRetrofitRequest(it, mCache, Person::class.java))
                .throwApiExceptionIfServerError().throwApiExceptionIfNoResult()
                .let(FlowUtils.filterAndMapNotNull())
        }.distinctUntilChanged { t1, t2 -> t1.id == t2.id }

    @Suppress("SameParameterValue")
    override fun getPersons(
        extendParams: Map<String, String>,
        version: Int,
        count: Int,
        materialId: Int,
    ): Observable<Array<Person>?> {
        return RequesterWithExtendParams.mGeneralApi.let {
            it.getPersons(
                JacksonJsoner.getFieldsParameter(Person::class.java),
                count,
                materialId,
                ExtendParams(extendParams),
                DefaultParams(version)
            )
        }.let {
            // Loads with FROM_CACHE_AND_SERVER, and the compose step turns a missing result into
            // an error.
            IviHttpRequester.get<Array<Person>?>(
                MapiRetrofitArrayRequest(
                    it,
                    mCache,
                    false,
                    Person::class.java
                ),
                LoadType.FROM_CACHE_AND_SERVER
            )
        }.compose(RxUtils.throwApiExceptionIfNoResult()).wrapObservable()
    }

    override fun getVideoPersonBlock(version: Int, personId: Int) =
        Requester.GENERAL_API.getPersonCatalogue(
            JacksonJsoner.getFieldsParameter(VideoPersonBlock::class.java),
            personId,
            1,
            DefaultParams(version)
        ).let {
            // There is no distinct step here, so every block emission reaches subscribers.
            IviHttpRequester.getWithRx(
                MapiRetrofitArrayRequest(
                    it,
                    mCache,
                    VideoPersonBlock::class.java,
                )
            ).wrapObservable().wrapObservable().asObservable()
        }

    override fun getVideoPersonBlockFlow(version: Int, personId: Int) =
        FlowRequester.GENERAL_API.getPersonCatalogue(
            JacksonJsoner.getFieldsParameter(VideoPersonBlock::class.java),
            personId,
            1,
            DefaultParams(version)
        ).let {
            // These are the same error checks as getPersonInfoFlow, but with no deduplication.
            FlowRequester.getWithFlow<VideoPersonBlock?>(
                MapiRetrofitArrayRequest(
                    it,
                    mCache,
                    VideoPersonBlock::class.java
                )
            ).throwApiExceptionIfServerError().throwApiExceptionIfNoResult().let(FlowUtils.filterAndMapNotNull())
        }
}
