// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {
    private TvContractCompat() {}

    public static final class Channels {
        public static final String _ID = TvContract.Channels._ID;
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG1 = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1;
        public static final String COLUMN_BROWSABLE = TvContract.Channels.COLUMN_BROWSABLE;
        public static final String COLUMN_LOCKED = TvContract.Channels.COLUMN_LOCKED;
        public static final String COLUMN_SYSTEM_APPROVED = "system_approved";
    }

    public interface PreviewProgramColumns {
        int TYPE_MOVIE = TvContract.PreviewPrograms.TYPE_MOVIE;
        int ASPECT_RATIO_16_9 = TvContract.PreviewPrograms.ASPECT_RATIO_16_9;
    }

    public static final class PreviewPrograms implements PreviewProgramColumns {
        public static final String _ID = TvContract.PreviewPrograms._ID;
        /**
         * This field and WatchNextPrograms.CONTENT_URI read the platform TvContract classes, which
         * arrive in API 26, so using them needs that level; androidx builds the same URIs itself
         * from the provider authority and needs no such level.
         */
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;
        public static final String COLUMN_TITLE = TvContract.PreviewPrograms.COLUMN_TITLE;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG1 = TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1;
    }

    public static final class WatchNextPrograms implements PreviewProgramColumns {
        public static final String _ID = TvContract.WatchNextPrograms._ID;
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG1 = TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1;
        public static final String COLUMN_BROWSABLE = TvContract.WatchNextPrograms.COLUMN_BROWSABLE;
        public static final int WATCH_NEXT_TYPE_CONTINUE = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE;
    }

    public static final class Programs {
        public static final class Genres {
            /** The genres a canonical-genre column value holds (comma-separated, as the platform encodes them). */
            public static String[] decode(String genres) {
                return TvContract.Programs.Genres.decode(genres);
            }
        }
    }
}
