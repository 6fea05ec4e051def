/*
 * Publishes the app's content to the Android TV home screen through the TvContract provider: one
 * preview channel of featured titles and the Watch Next row of partly watched videos. addChannels
 * finds or creates the app's channel, marked by internal provider flag 1 equal to 1, and passes
 * the titles to addProgramsForChannel. That method turns images and titles into preview programs
 * whose intent URIs use the ruiviclient scheme plus a referrer from createContentUtmQuery.
 * addLastWatchedPrograms deletes, updates or inserts Watch Next rows, delegating existing rows to
 * updateLastWatchedProgram. On every program, flag 1 stores the content id, which is how stored
 * rows are matched back to videos.
 */
package ru.valvonex.client.tv.data.channels

import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.media.tv.TvContentRating
import android.media.tv.TvContract
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.core.net.toUri
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.TvContractUtils
import androidx.tvprovider.media.tv.WatchNextProgram
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.R
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.ManualContent
import ru.valvonex.storage.PersistCache
import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.BrandModelProvider
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ResourceUtils

class ChannelsManager {
    companion object {
        /**
         * Columns for querying the app's [TvContract.Channels].
         */
        @JvmField
        val CHANNELS_MAP_PROJECTION = arrayOf(
            TvContractCompat.Channels._ID,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1
        )

        /**
         * Column order is relied on by position: addChannels reads index 0 as the provider row id,
         * index 1 as the title and index 2 as the content id stored in flag 1.
         */
        @JvmField
        val PROGRAMS_MAP_PROJECTION = arrayOf(
            TvContractCompat.PreviewPrograms._ID,
            TvContractCompat.PreviewPrograms.COLUMN_TITLE,
            TvContractCompat.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1
        )

        /**
         * Order matters here too: addLastWatchedPrograms reads index 0 as the row id and index 1
         * as the content id. Because updateLastWatchedProgram looks columns up by name on a cursor
         * built from this projection, only _id, internal_provider_flag1 and browsable can be found
         * there.
         */
        @JvmField
        val WATCH_NEXT_MAP_PROJECTION = arrayOf(
            TvContractCompat.WatchNextPrograms._ID,
            TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1,
            TvContractCompat.WatchNextPrograms.COLUMN_BROWSABLE
        )

        /** Content URI for the preview programs table. */
        @JvmField
        val PREVIEW_PROGRAMS_CONTENT_URI: Uri =
            Uri.parse("content://android.media.tv/preview_program")

        /**
         * Creates a channel with main VODs for TV Launcher.
         * If the channel is already exist then checks and refreshes programs list if needed.
         *
         * @param context     Current application context
         * @param vods        VODs
         * @param parentVODId Optional manual content whose images are added before the VODs
         */
        @JvmStatic
        fun addChannels(
            context: Context?,
            vods: Array<CardlistContent>,
            parentVODId: ManualContent?
        ) {
            // Maybe the application context was GC
            context ?: return
            // The array is copied into a list so it can be compared with the stored programs and
            // passed on as an Iterable.
            val newPrograms = listOf(*vods)
            // Indexes 0 and 1 read below follow CHANNELS_MAP_PROJECTION: 0 is the channel row id,
            // 1 is flag 1.
            val cursor = context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI, CHANNELS_MAP_PROJECTION, null, null, null
            )
            // Look for the main channel
            var channelId: Long = -1
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // The first row with flag 1 equal to 1 wins. If no row matches, or the
                        // query returns a null cursor, channelId stays -1 and a new channel is
                        // created.
                        val isMainChannel = cursor.getInt(1) == 1
                        if (isMainChannel) {
                            channelId = cursor.getLong(0)
                            break
                        }
                    }
                } finally {
                    cursor.close()
                }
            }
            if (channelId == -1L) {
                val builder = Channel.Builder()
                // Flag 1 = 1 is the marker the lookup loop searches for. If it is changed,
                // existing channels are no longer found, and the next call creates another
                // channel.
                builder.setInternalProviderFlag1(1L)
                builder.setDisplayName(context.getString(R.string.app_name))
                builder.setType(TvContractCompat.Channels.TYPE_PREVIEW)
                builder.setInputId(
                    TvContract.buildInputId(
                        ComponentName(
                            context,
                            MainActivity::class.java
                        )
                    )
                )
                val uri = Uri.Builder()
                    .scheme("ruiviclient")
                    .authority("expand")
                    .build()

                builder.setAppLinkIntentUri(uri)
                val channel = builder.build()
                // The values from Channel.toContentValues are copied and the browsable, locked and
                // system-approved columns are removed, so the insert carries none of them.
                // Visibility is requested separately afterwards through requestChannelBrowsable.
                val channelUri = context.contentResolver.insert(
                    TvContractCompat.Channels.CONTENT_URI,
                    ContentValues(channel.toContentValues()).apply {
                        remove(TvContractCompat.Channels.COLUMN_BROWSABLE)
                        remove(TvContractCompat.Channels.COLUMN_LOCKED)
                        remove(TvContractCompat.Channels.COLUMN_SYSTEM_APPROVED)
                    }
                )
                // A failed insert leaves nothing to attach a logo or programs to, so the method
                // returns early. No channel then carries flag 1 = 1, so the next call attempts
                // creation again.
                if (channelUri == null || channelUri == Uri.EMPTY) {
                    return
                } else {
                    channelId = ContentUris.parseId(channelUri)
                }
                // The logo is written as PNG through the provider's channel logo URI. PNG is
                // lossless, so the quality value 100 has no effect. SQLite and I/O errors are only
                // logged, and the channel is kept without a logo.
                val appIcon = BitmapUtils.drawableToBitmap(
                    ResourceUtils.getDrawable(context, R.drawable.notification_icon)
                )
                try {
                    val logoUri: Uri = TvContract.buildChannelLogoUri(channelId)
                    val out = context.contentResolver.openOutputStream(logoUri)
                    out.use {
                        appIcon.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            it!!
                        )
                        it.flush()
                    }
                } catch (e: SQLiteException) {
                    Log.i("ChannelLogoUtils", "Failed to store the logo to the system content provider.\n", e)
                } catch (e: IOException) {
                    Log.i("ChannelLogoUtils", "Failed to store the logo to the system content provider.\n", e)
                }
                // The browsable request is not awaited: programs are inserted right after it
                // whatever the outcome.
                TvContract.requestChannelBrowsable(context, channelId)
                addProgramsForChannel(context, newPrograms, parentVODId, channelId)
            } else {
                // Existing channel: its stored programs are read back as CardlistContent, with id
                // holding the content id from flag 1, kind holding the provider row id and title
                // holding the stored title. This lets them be compared with the new list and later
                // deleted by row id.
                val oldPrograms: MutableList<CardlistContent> = ArrayList()
                var c: Cursor? = null
                try {
                    // The channel query parameter limits the result to programs belonging to
                    // channelId.
                    c = context.contentResolver.query(
                        TvContractCompat.PreviewPrograms.CONTENT_URI.buildUpon()
                            .appendQueryParameter(
                                "channel",
                                channelId.toString()
                            )
                            .build(), PROGRAMS_MAP_PROJECTION, null, null, null
                    )
                    if (c != null) {
                        while (c.moveToNext()) {
                            val rowId = c.getInt(0)
                            val videoId = c.getInt(2)
                            val title = c.getString(1)
                            val vod = CardlistContent()
                            vod.id = videoId
                            vod.kind = rowId
                            vod.title = title
                            oldPrograms.add(vod)
                        }
                    }
                } finally {
                    c?.close()
                }
                // If CollectionUtils.isTwoListsEquals reports a difference, every stored program
                // is deleted by its row id and the new set is inserted; if it reports equality,
                // nothing is touched. Example: stored rows 7 and 8 with a differing new list, so
                // rows 7 and 8 are deleted and fresh rows with new ids are inserted.
                if (!CollectionUtils.isTwoListsEquals(oldPrograms, newPrograms)) {
                    for (program in oldPrograms) {
                        val rowId = program.kind.toLong()
                        context.contentResolver.delete(
                            ContentUris.withAppendedId(
                                TvContractCompat.PreviewPrograms.CONTENT_URI,
                                rowId
                            ),
                            null,
                            null
                        )
                    }

                    // With an empty new list the channel ends up with no programs, because the old
                    // ones were already deleted above.
                    if (!CollectionUtils.isEmpty(newPrograms)) {
                        addProgramsForChannel(
                            context,
                            newPrograms,
                            parentVODId, channelId
                        )
                    }
                }
            }
        }


        /** Syncs the Watch Next row with the given last watched videos: removes programs that are not
         * in the list, updates the existing ones and inserts the missing ones.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun addLastWatchedPrograms(
            context: Context,
            lastVodList: Array<LastWatchedVideo>
        ) {
            context.also { context ->

                var c: Cursor? = null
                try {
                    // First pass: every Watch Next row whose flag 1 matches none of the given ids
                    // is deleted. An empty lastVodList therefore deletes every row the query
                    // returns.
                    c = context.contentResolver.query(
                        TvContractCompat.WatchNextPrograms.CONTENT_URI,
                        WATCH_NEXT_MAP_PROJECTION, null, null, null
                    )
                    if (c != null) {
                        programRemove@ while (c.moveToNext()) {
                            val rowId = c.getLong(0)
                            val videoId = c.getLong(1)
                            // The labeled continue keeps the row as soon as one matching id is
                            // found. Ids are widened to Long before comparison with the stored
                            // flag.
                            for (lastVod in lastVodList) {
                                if (lastVod.id.toLong() == videoId) {
                                    continue@programRemove
                                }
                            }

                            context.contentResolver.delete(
                                ContentUris.withAppendedId(
                                    TvContractCompat.WatchNextPrograms.CONTENT_URI,
                                    rowId
                                ),
                                null, null
                            )
                        }
                    }
                } finally {
                    c?.close()
                }

                // Second pass walks the list from last to first, and each new row gets the current
                // time as its engagement time. For [A, B, C], C is inserted first and A last, so A
                // holds the latest or an equal timestamp.
                for (index in (0..<lastVodList.size).reversed()) {
                    val lastWatchedVideo = lastVodList[index]


                    // Each item re-queries the whole Watch Next table, so a row already stored for
                    // that id is updated in place rather than inserted again.
                    c = context.contentResolver.query(
                        TvContractCompat.WatchNextPrograms.CONTENT_URI,
                        WATCH_NEXT_MAP_PROJECTION, null, null, null
                    )
                    var shouldAddNew = true
                    try {
                        if (c != null) {
                            while (c.moveToNext()) {
                                val rowId = c.getLong(0)
                                val videoId = c.getLong(1)

                                // Every row with a matching id is updated, so duplicate rows for
                                // one video all receive the new position and duration.
                                if (videoId == lastWatchedVideo.id.toLong()) {
                                    shouldAddNew = false
                                    updateLastWatchedProgram(context, c, lastWatchedVideo, rowId)
                                }
                            }
                        }
                    } finally {
                        c?.close()
                    }
                    // New row: a continue-type movie entry. Its flag 1 holds the video id, which
                    // the deletion pass and later matches depend on.
                    if (shouldAddNew) {
                        val builder = WatchNextProgram.Builder()
                        builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_MOVIE)
                        builder.setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                        val currentTimeMillis = System.currentTimeMillis()
                        builder.setLastEngagementTimeUtcMillis(currentTimeMillis)

                        // Title choice for a video from a compilation: a virtual season uses the
                        // compilation title and episode. A non-empty season title uses the
                        // compilation title, season title and episode. Otherwise the compilation
                        // title, season number and episode are used. Any other video uses its own
                        // title.
                        val title: String? =
                            if (lastWatchedVideo.isVideoFromCompilation) {
                                @Suppress("DEPRECATION")
                                if (lastWatchedVideo.isVirtualSeason) {
                                    context.getString(
                                        R.string.last_watched_virtual_season_title,
                                        lastWatchedVideo.compilationTitle,
                                        lastWatchedVideo.episode
                                    )
                                } else if (!TextUtils.isEmpty(lastWatchedVideo.seasonTitle)) {
                                    context.getString(
                                        R.string.last_watched_season_title,
                                        lastWatchedVideo.compilationTitle,
                                        lastWatchedVideo.seasonTitle,
                                        lastWatchedVideo.episode
                                    )
                                } else {
                                    context.getString(
                                        R.string.last_watched_season_episode_title,
                                        lastWatchedVideo.compilationTitle,
                                        lastWatchedVideo.season,
                                        lastWatchedVideo.episode
                                    )
                                }
                            } else {
                                lastWatchedVideo.title
                            }
                        builder.setTitle(title)
                        val synopsis =
                            lastWatchedVideo.synopsis
                        builder.setShortDescription(synopsis)
                        // The thumbnail URL returned by getThumbUrl(null) is parsed as the poster
                        // art URI.
                        builder.setPosterArtUri(lastWatchedVideo.getThumbUrl(null).toUri())

                        val uri = Uri.Builder()
                            .scheme("ruiviclient")
                            .authority("play")
                            .appendPath("movie")
                            .appendPath(lastWatchedVideo.id.toString())
                            .build()
                        builder.setIntentUri(
                            uri
                        )

                        val id = lastWatchedVideo.id
                        builder.setInternalProviderFlag1(id.toLong())

                        // watch_time is in seconds and durationMinutes in minutes; both become Int
                        // milliseconds. Example: 5400 s gives 5,400,000 ms, and 90 min also gives
                        // 5,400,000 ms. Results above Int.MAX_VALUE milliseconds wrap when
                        // narrowed by toInt.
                        val watchTime = TimeUnit.SECONDS.toMillis(lastWatchedVideo.watch_time.toLong()).toInt()
                        builder.setLastPlaybackPositionMillis(watchTime)

                        val durationMillis =
                            TimeUnit.MINUTES.toMillis(lastWatchedVideo.durationMinutes.toLong()).toInt()
                        builder.setDurationMillis(durationMillis)

                        // Any exception from the insert is swallowed, so the remaining items,
                        // those earlier in the list, are still processed.
                        try {
                            context.contentResolver.insert(
                                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                                builder.build().toContentValues()
                            )
                        } catch (e: Exception) {
                            // Insert failures are ignored
                        }
                    }
                }
            }
        }

        /**
         * Inserts preview programs into channelId: first one program per image of parentVODId, in
         * ascending image order, then one per VOD that yields a poster URL. Nothing is deleted
         * here; addChannels removes the old rows before calling it for an existing channel. The
         * poster source depends on the current user and on remote version parameters read at the
         * start.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun addProgramsForChannel(
            context: Context,
            vods: Iterable<CardlistContent>,
            parentVODId: ManualContent?,
            channelId: Long
        ) {
            val userIvi = UserControllerImpl.getInstance().isCurrentUserIvi()
            // Version info is looked up by the stored actual_app_version when a stored whoAmI
            // exists, otherwise by AppConfiguration.appVersion. A missing record or parameter
            // makes disable_for_authorized false.
            val whoAmI = AppKeysUtil.readStoredWhoAmI(PersistCache.getInstance())

            val versionInfo = with(
                if (whoAmI != null) whoAmI.actual_app_version else AppConfiguration.appVersion
            ) {
                AppKeysUtil.readStoredVersionInfo(this, PersistCache.getInstance(), true)
            }
            val disable_for_authorized = versionInfo?.parameters?.disable_rvp_for_authorized ?: false

            // The compression level becomes the last path segment of every poster URL built below.
            val promoImageCompressionLevel: String =
                PosterUtils.getImageCompressionLevel(true).toString()

            val PREVIEW_PROGRAMS_URI = PREVIEW_PROGRAMS_CONTENT_URI
            parentVODId?.also {
                val images = it.images
                // Images are sorted by their order field, and any image without a URL is skipped.
                // Each remaining image becomes a program pointing at the parent content, and its
                // URL base becomes base/1920x1080/<level>. These programs carry the parent id in
                // flag 1 and get no title.
                val horizontalImages = images?.sortedBy { it.order }
                horizontalImages?.forEachIndexed { _, image ->
                    val poster = image.url?.let { "$it/1920x1080/$promoImageCompressionLevel" }
                        ?: return@forEachIndexed
                    val builder = PreviewProgram.Builder()
                    builder.setInternalProviderFlag1(it.id.toLong())
                    builder.setChannelId(channelId)
                    builder.setPosterArtUri(Uri.parse(poster))
                    val id = it.id.toString()
                    // Only type "compilation" opens as a compilation; every other type opens as a
                    // movie.
                    val authority =
                        if (it.type == "compilation") "compilation" else "movie"
                    builder.setIntentUri(
                        Uri.Builder()
                            .scheme("ruiviclient")
                            .authority(authority)
                            .path("open")
                            .appendPath(id)
                            .appendQueryParameter("referrer", createContentUtmQuery(id))
                            .build()
                    )
                    builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_MOVIE)
                    builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9)
                    val program = builder.build()
                    context.contentResolver.insert(
                        PREVIEW_PROGRAMS_URI,
                        program.toContentValues()
                    )
                }
            }

            // If isCurrentUserIvi is true and disable_rvp_for_authorized is off, the item's
            // horizontal poster with the size and level suffix is used. Otherwise the promo image
            // selected by "Posters-" and "3840x2160" gets the same 1920x1080 and level suffix
            // appended.
            vods.forEachIndexed { _, item ->
                val posterUrl = if (userIvi && !disable_for_authorized) {
                    item.getHorizontalPosterUrl("/1920x1080/$promoImageCompressionLevel")
                } else {
                    Content.getPromoImageUrl(
                        item.promo_images,
                        "Posters-",
                        "3840x2160"
                    ) + "/1920x1080/$promoImageCompressionLevel"
                }
                // Content without a horizontal poster gets no program: Uri.parse(null) throws.
                posterUrl ?: return@forEachIndexed
                val poster = Uri.parse(posterUrl)
                val builder = PreviewProgram.Builder()
                // Flag 1 holds the content id, which addChannels reads back as the stored
                // program's id when comparing lists.
                builder.setInternalProviderFlag1(item.id.toLong())
                builder.setTitle(item.title)
                builder.setShortDescription(item.synopsis)
                builder.setChannelId(channelId)
                builder.setPosterArtUri(poster)
                val id = item.id.toString()
                // Compilation takes precedence over collection, and anything else opens as a
                // movie.
                val authority =
                    if (item.isCompilation) "compilation" else if (item.isCollection) "collection" else "movie"
                builder.setIntentUri(
                    Uri.Builder()
                        .scheme("ruiviclient")
                        .authority(authority)
                        .path("open")
                        .appendPath(id)
                        .appendQueryParameter("referrer", createContentUtmQuery(id))
                        .build()
                )
                builder.setType(TvContractCompat.PreviewProgramColumns.TYPE_MOVIE)
                builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9)
                val program = builder.build()

                // Inserts are not wrapped in a try block, so an exception from one stops the loop,
                // leaving the programs inserted before it in place.
                context.contentResolver.insert(PREVIEW_PROGRAMS_URI, program.toContentValues())
            }
        }

        /**
         * Builds the referrer value. utm_source is the fixed string below when
         * BrandModelChecker.checkBrandAndModel accepts the brand and model list it is given;
         * otherwise it is the brand from BrandModelProvider. Either way it is lowercased in the
         * default locale, and utm_content is the id. Example: brand "ExampleBrand" and id "42"
         * give utm_source=examplebrand&utm_content=42.
         */
        @JvmStatic
        fun createContentUtmQuery(id: String): String {
            val brand = if (BrandModelChecker.checkBrandAndModel("xiaomi", arrayOf("MiTV"), false)) "xiaomitv"
                        else                                                                         BrandModelProvider.getBrand()

            return String.format("utm_source=%s&utm_content=%s", brand.lowercase(Locale.getDefault()), id)
        }

        /**
         * Rebuilds a WatchNextProgram from whatever named columns the cursor holds. It then
         * overrides engagement time, watch-next type, playback position and duration from
         * lastWatchedVideo and writes the result to the row at rowId. The cursor must already sit
         * on that row and is neither moved nor closed here. A column missing from the cursor gives
         * index -1 and is skipped, as is a NULL value, so such fields keep builder defaults.
         */
        @JvmStatic
        fun updateLastWatchedProgram(
            context: Context,
            cursor: Cursor,
            lastWatchedVideo: LastWatchedVideo,
            rowId: Long
        ) {
            val builder = WatchNextProgram.Builder()
            var index = cursor.getColumnIndex("_id")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setId(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("package_name")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPackageName(cursor.getString(index))
            }
            index = cursor.getColumnIndex("title")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setTitle(cursor.getString(index))
            }
            index = cursor.getColumnIndex("episode_title")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setEpisodeTitle(cursor.getString(index))
            }
            index = cursor.getColumnIndex("season_display_number")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setSeasonDisplayNumber(cursor.getString(index))
            }
            index = cursor.getColumnIndex("episode_display_number")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setEpisodeDisplayNumber(cursor.getString(index))
            }
            index = cursor.getColumnIndex("short_description")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setShortDescription(cursor.getString(index))
            }
            index = cursor.getColumnIndex("long_description")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLongDescription(cursor.getString(index))
            }
            index = cursor.getColumnIndex("poster_art_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPosterArtUri(cursor.getString(index).toUri())
            }
            index = cursor.getColumnIndex("thumbnail_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setThumbnailUri(cursor.getString(index).toUri())
            }
            // Stored as one comma-separated string: it is split on commas with surrounding
            // whitespace and trailing empty parts are dropped. "en, ru" gives ["en", "ru"], and an
            // empty string sets null.
            index = cursor.getColumnIndex("audio_language")
            if (index >= 0 && !cursor.isNull(index)) {
                val audioLanguage = cursor.getString(index)

                val audioLanguages =
                    if (TextUtils.isEmpty(audioLanguage)) null else audioLanguage.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                builder.setAudioLanguages(audioLanguages)
            }
            index = cursor.getColumnIndex("canonical_genre")
            if (index >= 0 && !cursor.isNull(index)) {
                val genre = cursor.getString(index)
                // The stored genre string is in the provider's encoded form, so it is decoded into
                // an array with Genres.decode.
                val genres = TvContractCompat.Programs.Genres.decode(genre)
                builder.setGenres(genres)
            }
            index = cursor.getColumnIndex("content_rating")
            if (index >= 0 && !cursor.isNull(index)) {
                val ratingString = cursor.getString(index)
                // Split the same way as audio languages. Each part is unflattened to a
                // TvContentRating, and unparseable parts are logged and skipped. If none survive,
                // TvContractUtils.EMPTY is set instead of an empty list.
                val ratings =
                    if (TextUtils.isEmpty(ratingString)) emptyArray() else ratingString.split("\\s*,\\s*".toRegex())
                        .toTypedArray()
                val list = ArrayList<TvContentRating>(ratings.size)
                for (rating in ratings) {
                    try {
                        list.add(TvContentRating.unflattenFromString(rating))
                    } catch (e: IllegalArgumentException) {
                        Log.w("TvContractUtils", "Can't parse the content rating: '$rating', skipping", e)
                    }
                }
                val contentRatings =
                    if (list.size == 0) TvContractUtils.EMPTY else list.toTypedArray<TvContentRating>()
                builder.setContentRatings(contentRatings)
            }
            index = cursor.getColumnIndex("video_width")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setVideoWidth(cursor.getLong(index).toInt())
            }
            index = cursor.getColumnIndex("video_height")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setVideoHeight(cursor.getLong(index).toInt())
            }
            index = cursor.getColumnIndex("internal_provider_data")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderData(cursor.getBlob(index))
            }
            index = cursor.getColumnIndex("searchable")
            if (index >= 0 && !cursor.isNull(index)) {
                // Boolean columns are stored as integers, and only 1 reads as true; the same rule
                // holds for transient, live and browsable below.
                builder.setSearchable(cursor.getInt(index) == 1)
            }
            index = cursor.getColumnIndex("internal_provider_flag1")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderFlag1(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("internal_provider_flag2")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderFlag2(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("internal_provider_flag3")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderFlag3(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("internal_provider_flag4")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderFlag4(cursor.getLong(index))
            }

            index = cursor.getColumnIndex("season_title")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setSeasonTitle(cursor.getString(index))
            }
            index = cursor.getColumnIndex("review_rating_style")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setReviewRatingStyle(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("review_rating")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setReviewRating(cursor.getString(index))
            }
            index = cursor.getColumnIndex("internal_provider_id")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInternalProviderId(cursor.getString(index))
            }

            index = cursor.getColumnIndex("preview_video_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPreviewVideoUri(cursor.getString(index).toUri())
            }
            index = cursor.getColumnIndex("last_playback_position_millis")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLastPlaybackPositionMillis(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("duration_millis")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setDurationMillis(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("intent_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setIntentUri(cursor.getString(index).toUri())
            }
            index = cursor.getColumnIndex("transient")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setTransient(cursor.getInt(index) == 1)
            }
            index = cursor.getColumnIndex("type")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setType(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("poster_art_aspect_ratio")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPosterArtAspectRatio(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("poster_thumbnail_aspect_ratio")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPosterThumbnailAspectRatio(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("logo_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLogoUri(cursor.getString(index).toUri())
            }
            index = cursor.getColumnIndex("availability")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setAvailability(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("starting_price")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setStartingPrice(cursor.getString(index))
            }
            index = cursor.getColumnIndex("offer_price")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setOfferPrice(cursor.getString(index))
            }
            index = cursor.getColumnIndex("release_date")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setReleaseDate(cursor.getString(index))
            }
            index = cursor.getColumnIndex("item_count")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setItemCount(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("live")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLive(cursor.getInt(index) == 1)
            }
            index = cursor.getColumnIndex("interaction_type")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInteractionType(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("interaction_count")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setInteractionCount(cursor.getInt(index).toLong())
            }
            index = cursor.getColumnIndex("author")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setAuthor(cursor.getString(index))
            }
            index = cursor.getColumnIndex("browsable")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setBrowsable(cursor.getInt(index) == 1)
            }
            index = cursor.getColumnIndex("content_id")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setContentId(cursor.getString(index))
            }
            index = cursor.getColumnIndex("logo_content_description")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLogoContentDescription(cursor.getString(index))
            }
            index = cursor.getColumnIndex("genre")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setGenre(cursor.getString(index))
            }
            index = cursor.getColumnIndex("start_time_utc_millis")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setStartTimeUTCMillis(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("end_time_utc_millis")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setEndTimeUTCMillis(cursor.getLong(index))
            }
            index = cursor.getColumnIndex("preview_audio_uri")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setPreviewAudioUri(cursor.getString(index).toUri())
            }
            index = cursor.getColumnIndex("tv_series_item_type")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setTvSeriesItemType(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("watch_next_type")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setWatchNextType(cursor.getInt(index))
            }
            index = cursor.getColumnIndex("last_engagement_time_utc_millis")
            if (index >= 0 && !cursor.isNull(index)) {
                builder.setLastEngagementTimeUtcMillis(cursor.getLong(index))
            }
            // The copied program seeds a fresh builder, so only the four fields set below change.
            // Every other value read above is written back as it was.
            val item = builder.build()
            val updateBuilder = WatchNextProgram.Builder(item)


            val currentTimeMillis = System.currentTimeMillis()
            updateBuilder.setLastEngagementTimeUtcMillis(currentTimeMillis)
            updateBuilder.setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
            // Uses the same seconds-to-milliseconds and minutes-to-milliseconds Int conversion as
            // the insert path, so new and updated rows agree on position and duration.
            val watchTime = TimeUnit.SECONDS.toMillis(lastWatchedVideo.watch_time.toLong()).toInt()
            updateBuilder.setLastPlaybackPositionMillis(watchTime)
            val durationMillis =
                TimeUnit.MINUTES.toMillis(lastWatchedVideo.durationMinutes.toLong()).toInt()
            updateBuilder.setDurationMillis(durationMillis)

            val values = updateBuilder.build().toContentValues()
            // The update is addressed by rowId in the URI with a null where clause. When called
            // from addLastWatchedPrograms, rowId is the same _id the cursor row holds.
            val uri =
                ContentUris.withAppendedId(TvContractCompat.WatchNextPrograms.CONTENT_URI, rowId)
            context.contentResolver.update(uri, values, null, null)
        }
    }
}
