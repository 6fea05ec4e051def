/*
 * Computes one of three URL-derived values from a RetrofitRequest, chosen by classId. 0 returns
 * the URL of the request built by mCall, 1 returns the lazily resolved HttpUrl as a string, and
 * any other value returns a cache key from that HttpUrl and isUgc.
 */
package valvovia.ru.ivi.mapi.request;

import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;

import ru.valvonex.mapi.request.RetrofitRequest;
import ru.valvonex.mapi.retrofit.CacheKeyGenerator;

public final class RetrofitRequestFunction implements Function0 {
    public final int classId;
    public final RetrofitRequest request;

    public RetrofitRequestFunction(RetrofitRequest retrofitRequest, int i) {
        this.classId = i;
        this.request = retrofitRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.request.mCall.request().url();
            case 1: {
                int i = RetrofitRequest.$r8$clinit;
                return ((HttpUrl) this.request.mHttpUrl$delegate.getValue()).toString();
            }
            // Every classId other than 0 and 1 lands here, so 2 and 9 both yield the cache key.
            default: {
                int i = RetrofitRequest.$r8$clinit;
                return CacheKeyGenerator.getCacheKey((HttpUrl) this.request.mHttpUrl$delegate.getValue(), this.request.isUgc());
            }
        }
    }
}
