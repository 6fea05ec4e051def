/*
 * Maps one upstream value to a request, a saved-user call or a shortened list, with classId
 * choosing the branch. Classes 0 and 1 and the fallthrough expect a VersionData and take its first
 * value. Branch 2 expects an array of Country. value is passed into each call, or used as a length
 * limit in branch 2. Any classId outside 0-2 falls through past the when to the TV channel options
 * request.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import java.util.Arrays

import ru.valvonex.appcore.StreamSideEffects
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.BillingRequester
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.RequestResultSteps
import ru.valvonex.models.content.Country
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils

class LoginOptionsFunction(private val value: Int, private val classId: Int) : Function<Any, Any?> {

    override fun apply(o: Any): Any? {
        when (classId) {
             // saveGender uses this branch, so here value is the gender. The two empty strings
             // fill the arguments that RepositoryResultFunction's branch 4 fills with a secure id
             // and a string.
             0 -> return RequesterUser.saveUserInfo(
                (o as VersionData).first,
                value,
                "",
                ""
            )
            1 -> return (o as VersionData).let {
                    Requester.getVideoWatchTimeRx(
                        it.first,
                        value,
                        null,
                        false
                    )
                }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val countrys = o as Array<Country>

                // Trace: with 5 countries and value 3, copyOfRange gives the first 3. With value
                // -1 the size check passes but value >= 0 fails, so null is returned. With 2
                // countries and value 3 the same array is returned untouched.
                if (countrys.size > value) {
                    if (!ArrayUtils.isEmpty(countrys) && value >= 0 && value <= countrys.size) {
                       return Arrays.copyOfRange(countrys, 0, value)
                    }

                    return null
                }

                return countrys
            }
        }

        // Reached for every classId other than 0, 1 and 2. value goes to getTvChannelOptions after
        // the literal 1, and the answer is decoded as ProductOptions.
        val params = DefaultParams((o as VersionData).first)

        val tvChannelOptions = BillingRequester.BILLING_API.getTvChannelOptions(1, value, params)
        val request = IviHttpRequester.getWithRx(
            MapiRetrofitRequest(
                tvChannelOptions,
                null,
                ProductOptions::class.java
            )
        )
            .doOnNext(
                StreamSideEffects(
                    13
                )
            )

        // Only successful answers pass the filter; each is unwrapped to its ProductOptions.
        return MapiRequestShapes.withCallSiteErrors(request)
            .filter(
                RequestResultSteps(
                    12
                )
            )
            .map { result -> result.get() }
    }

}
