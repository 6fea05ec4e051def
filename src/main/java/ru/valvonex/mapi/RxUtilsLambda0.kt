/*
 * Bundles three request-pipeline roles in one class. As a transformer it keeps SuccessResult items
 * and maps them to their values, and as a predicate it rejects NotModifiedResult. As a
 * RequestParamSetter it adds one request parameter chosen by classId. Only setParam reads classId.
 */
package ru.valvonex.mapi

import android.text.TextUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Predicate
import java.util.Locale
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.result.NotModifiedResult
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.utils.Assert

/**
 * Shared transformer, predicate and request parameter setter; [classId] selects the parameter to set.
 */
internal class RxUtilsLambda0(private val classId: Int) : ObservableTransformer<RequestResult<*>?, Any?>, Predicate<RequestResult<*>?>, RequestBuilder.RequestParamSetter {
    /**
     * Same chain as applyRxUtil: non-success results are dropped before ResultValueMapper, so
     * get() is never called on them.
     */
    override fun apply(observable: Observable<RequestResult<*>?>): ObservableSource<Any?> {
        return observable.filter(SuccessResultPredicate()).map(ResultValueMapper())
    }

    override fun test(`object`: RequestResult<*>?): Boolean {
        return `object` !is NotModifiedResult
    }

    override fun setParam(builder: RequestBuilder?) {
        when (classId) {
            2 -> {
                val abBucketProvider = Requester.sAbBucketProvider
                Assert.assertNotNull(
                    "ab_bucket provider is empty!, please apply provider before doing requests",
                    abBucketProvider
                )
                // After the assertion, a null provider adds nothing; otherwise the user's bucket
                // is added only when it is non-empty, and a null or empty partner id below is
                // skipped the same way.
                if (abBucketProvider != null) {
                    val userAbBucket = AbTestsManager.instance.userAbBucket
                    if (!TextUtils.isEmpty(userAbBucket)) {
                        builder!!.putParam(userAbBucket, "user_ab_bucket")
                    }
                }
            }
            3 -> {
                val partnerId = GeneralConstants.PARTNER_ID
                if (!TextUtils.isEmpty(partnerId)) {
                    builder!!.putParam(partnerId, "partner_id")
                }
            }
            else -> {
                // Any classId other than 2 or 3 lands here: with the toggle on, the default
                // locale's language code, such as "en", is sent as lang.
                if (AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn) {
                    val country_code = Locale.getDefault().language
                    if (!TextUtils.isEmpty(country_code)) {
                        builder!!.putParam(country_code, "lang")
                    }
                }
            }
        }
    }
}
