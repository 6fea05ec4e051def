/*
 * Extends BaseContent with a nested Video read from the same JSON and a separately assigned player
 * Video. read copies the parent's paid types onto the nested video. write appends the video's JSON
 * only when the writer is not in AllFields mode. The purchase check also accepts a purchase found
 * on the player video.
 */
package ru.valvonex.models.content;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.processor.Value;

public class BaseContentInfo<T extends BaseContentInfo>  extends BaseContent<T> {

    protected static final String SEASON = "season";
    protected static final String EPISODE = "episode";
    protected static final String COMPILATION_ID = "compilation_id";
    protected static final String COMPILATION = "compilation";
    @Value
    public volatile boolean needReload = false;
    @Value
    public boolean needReloadPaidType = false;

    @Value(containsValues = true)
    public Video video = null;

    @Value(uniqueField = true)
    public Video videoForPlayer = null;

    public void setVideoForPlayer(Video video) {
        videoForPlayer = video;
    }

    @Override
    public void read(final JsonableReader rdr) throws IOException {
        super.read(rdr);
        video = rdr.readObject(Video.class);
        // Assigns the same array reference, so the video and this content share one
        // content_paid_types array after reading.
        video.content_paid_types = this.content_paid_types;
    }

    @Override
    public void write(final JsonableWriter wrt) throws JSONException {
        super.write(wrt);
        // The nested video's JSON is appended only when AllFields is false.
        if (!wrt.AllFields) {
            Jsoner.appendObject(wrt.getData(), Jsoner.write(video, wrt.AllFields));
        }
    }

    @Override
    public boolean isPurchased() {
        // True when either the content itself or the player video is purchased, so a purchase on
        // the player video alone is enough.
        return super.isPurchased() || (videoForPlayer != null && videoForPlayer.isPurchased());
    }
}
