// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

/** A row of the TV provider's channels table. */
public final class Channel {
    private final ContentValues mValues;

    Channel(ContentValues values) { mValues = new ContentValues(values); }

    public ContentValues toContentValues() { return new ContentValues(mValues); }

    public static final class Builder {
        private final ContentValues mValues = new ContentValues();

        public Builder setInternalProviderFlag1(long flag) { mValues.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1, flag); return this; }
        public Builder setDisplayName(String name) { mValues.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name); return this; }
        public Builder setType(String type) { mValues.put(TvContract.Channels.COLUMN_TYPE, type); return this; }
        public Builder setInputId(String inputId) { mValues.put(TvContract.Channels.COLUMN_INPUT_ID, inputId); return this; }
        public Builder setAppLinkIntentUri(Uri uri) { mValues.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString()); return this; }
        public Channel build() { return new Channel(mValues); }
    }
}
