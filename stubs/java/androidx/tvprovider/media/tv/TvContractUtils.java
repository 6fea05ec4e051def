// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.media.tv.TvContentRating;

public final class TvContractUtils {
    /** No content ratings. */
    public static final TvContentRating[] EMPTY = new TvContentRating[0];

    private TvContractUtils() {}
}
