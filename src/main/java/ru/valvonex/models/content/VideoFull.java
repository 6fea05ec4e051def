/*
 * Holds the full playback data for one video, mapped from JSON keys, plus a client-only array of
 * media formats that need a subscription. The custom hooks for both the JSON and the serialized
 * forms route to one pair of methods, which read that array as a string array of format names and
 * write it back the same way. Reading resolves the names to MediaFormat values and drops empty,
 * duplicate and non-MediaFormat names; writing emits each stored format's Name.
 */
package ru.valvonex.models.content;

import java.io.IOException;
import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONException;

import ru.valvonex.mapping.BaseValueReader;
import ru.valvonex.mapping.BaseValueWriter;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class VideoFull extends BaseValue implements CustomJsonable, CustomSerializable {
    @Value(jsonKey = "watchid")
    public String watchid = null;
    @Value(jsonKey = "title")
    public String title = null;
    @Value(jsonKey = "lang")
    public String lang;
    @Value(jsonKey = "lang_short_name")
    public String lang_short_name;
    @Value(jsonKey = "compilation")
    public String compilation = null;
    @Value(jsonKey = "compilation_id")
    public int compilation_id;
    @Value(jsonKey = "sharing_disabled")
    public boolean sharing_disabled = false;
    @Value(jsonKey = "genry_ids")
    public int[] genry_ids = null;
    @Value(jsonKey = "category_ids")
    public int[] category_ids = null;
    @Value(jsonKey = "pixelaudit")
    public PixelAudit[] pixelAudits;
    @Value(jsonKey = "localizations")
    public Localization[] localizations;
    @Value(jsonKey = "localization_title")
    public String localization_title;
    @Value(jsonKey = "allow_download")
    public boolean allow_download;
    @Value(jsonKey = "subtitles")
    public SubtitlesFile[] subtitles;
    @Value(jsonKey = "midroll")
    public int[] midroll = null;
    @Value(jsonKey = "tns_id")
    public String tns_id = null;
    @Value(jsonKey = "copyright_overlay")
    public String copyright_overlay = null;
    @Value(jsonKey = "percent_to_mark")
    public float percent_to_mark = 0;
    @Value(jsonKey = "credits_begin_time")
    public int credits_begin_time = 0;
    @Value(jsonKey = "max_pauserolls")
    public int max_pauserolls = -1;
    @Value(jsonKey = "duration")
    public int duration = 0;

    @Value(jsonKey = "storyboard")
    public Storyboard storyboard;

    @Value(jsonKey = "files")
    public MediaFile[] files = null;

    @Value(jsonKey = "watermark")
    public Watermark[] watermark = null;

    @Value(jsonKey = "localizations_require_subscription")
    public ContentFormatsRequireSubscription[] localizationsRequireSubscription;

    @Value(jsonKey = "subtitles_require_subscription")
    public ContentFormatsRequireSubscription[] subtitlesRequireSubscription;

    public MediaFormat[] content_formats_require_subscription = null; // client property

    // Customs>

    @Override
    public final void read(JsonableReader reader) throws IOException {
        readContentFormatsRequireSubscription(reader);
    }

    @Override
    public final void write(JsonableWriter writer) {
        try {
            // Exceptions are caught because write declares none; a JSONException is rethrown
            // unchecked through sneakyThrow, while any other is printed and dropped.
            writeContentFormatsRequireSubscription(writer);
        } catch (Exception e) {
            if (e instanceof JSONException) {
                throw VideoFull.<RuntimeException>sneakyThrow(e);
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void read(SerializableReader reader) {
        readContentFormatsRequireSubscription(reader);
    }

    @Override
    public final void write(SerializableWriter writer) {
        try {
            // Unlike the JSON write, every exception here is printed and swallowed.
            writeContentFormatsRequireSubscription(writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // <Customs

    public final void readContentFormatsRequireSubscription(BaseValueReader reader) {
        // Reset first, so a read with no usable names leaves null instead of a previous value.
        content_formats_require_subscription = null;

        final String[] formatNames = reader.readStringArray();
        if (!ArrayUtils.isEmpty(formatNames)) {
            // The HashSet drops repeated formats, so the resulting array has no duplicates, and
            // its order follows the set rather than the input.
            final HashSet<MediaFormat> set = new HashSet<>();
            for (String name : formatNames) {
                if (!TextUtils.isEmpty(name)) {
                    final ContentFormat format = ContentFormat.fromName(name);
                    // Names that resolve to null, or to a ContentFormat that is not a MediaFormat,
                    // are skipped.
                    if (format instanceof MediaFormat) {
                        set.add((MediaFormat) format);
                    }
                }
            }
            // E.g. names "" and one that is not a MediaFormat leave the set empty, so the field
            // remains null.
            if (!set.isEmpty()) {
                content_formats_require_subscription = set.toArray(new MediaFormat[set.size()]);
            }
        }
    }

    public final void writeContentFormatsRequireSubscription(BaseValueWriter writer) {
        // Writes nothing when the array is null or empty; otherwise it writes one name per format,
        // in array order.
        if (!ArrayUtils.isEmpty(content_formats_require_subscription)) {
            String[] formatNames = new String[content_formats_require_subscription.length];
            for (int i = 0; i < content_formats_require_subscription.length; ++i) {
                formatNames[i] = content_formats_require_subscription[i].Name;
            }
            writer.writeStringArray(formatNames);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the checked exception through, with T inferred as
        // RuntimeException at the call site; the method never returns normally.
        throw (T) thrown;
    }
}
