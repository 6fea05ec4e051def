/*
 * Maps request results onto a TvChannel array captured at construction, for use as RxJava Function
 * steps in the TV channels flow. Case 1 changes the captured channels in place and returns that
 * same array. The other mapping step builds a new array and wraps it in a SuccessResult.
 */
package valvovia.ru.ivi.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.utils.ArrayUtils;

/**
 * classId 0 ignores its input, 1 attaches current casts to the captured channels, and any
 * other value appends a fetched page to them.
 */
public final class TvChannelsArrayMappers implements Function {
    public final int classId;
    public final TvChannel[] channels;

    public TvChannelsArrayMappers(TvChannel[] channels, int classId) {
        this.classId = classId;
        this.channels = channels;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                return this.channels;
            case 1:
                TvChannelCast[] tvChannelCastArr = (TvChannelCast[]) ((RequestResult) obj).get();
                TvChannel[] tvChannelArr = this.channels;
                // A null cast array leaves each channel's currentCast as it was.
                if (tvChannelCastArr != null) {
                    for (int i = 0; i < tvChannelArr.length; i++) {
                        TvChannel tvChannel = tvChannelArr[i];
                        TvChannelCast tvChannelCast = null;
                        if (tvChannelCastArr.length != 0) {
                            // This is a linear scan, and the first non-null cast whose
                            // tvchannel_id equals the channel id wins. A channel with no match
                            // gets null, which clears any older cast. For example, casts for ids 7
                            // and 9 give channel 9 its cast and give channel 4 null.
                            for (TvChannelCast tvChannelCast2 : tvChannelCastArr) {
                                if (tvChannelCast2 != null && tvChannelCast2.tvchannel_id == tvChannelArr[i].id) {
                                    tvChannelCast = tvChannelCast2;
                                    break;
                                }
                            }
                        }
                        tvChannel.currentCast = tvChannelCast;
                    }
                }
                return tvChannelArr;
            default:
                TvChannel[] tvChannelArr2 = (TvChannel[]) ((RequestResult) obj).get();
                TvChannel[] tvChannelArr3 = this.channels;
                if (tvChannelArr2 != null) {
                    // The captured channels come first and the fetched ones follow, so 20 loaded
                    // and 10 fetched give 30. A null page keeps the captured array, which is still
                    // wrapped as a success.
                    tvChannelArr3 = (TvChannel[]) ArrayUtils.concat(tvChannelArr3, tvChannelArr2);
                }
                return new SuccessResult(tvChannelArr3);
        }
    }
}
