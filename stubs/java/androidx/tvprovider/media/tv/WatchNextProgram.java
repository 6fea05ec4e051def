// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;

/** A row of the TV provider's watch-next programs table. */
public final class WatchNextProgram extends BaseProgram {
    WatchNextProgram(ContentValues values) { super(values); }

    public static final class Builder extends BaseProgram.Builder<Builder> {
        public Builder() {}
        public Builder(WatchNextProgram other) { super(other); }
        public Builder setWatchNextType(int type) { mValues.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, type); return this; }
        public Builder setLastEngagementTimeUtcMillis(long millis) { mValues.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, millis); return this; }
        public WatchNextProgram build() { return new WatchNextProgram(mValues); }
    }
}
