// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;

/** A row of the TV provider's preview programs table. */
public final class PreviewProgram extends BaseProgram {
    PreviewProgram(ContentValues values) { super(values); }

    public static final class Builder extends BaseProgram.Builder<Builder> {
        public Builder() {}
        public Builder setChannelId(long channelId) { mValues.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId); return this; }
        public PreviewProgram build() { return new PreviewProgram(mValues); }
    }
}
