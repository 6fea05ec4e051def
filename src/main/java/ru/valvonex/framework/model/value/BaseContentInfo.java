/*
 * Content that carries a Video read from the same JSON object. read runs the BaseContent step,
 * parses the video from the reader's data and copies this content's paid types onto it. write
 * appends the video's JSON into the same output object. isPurchased also counts a purchase on the
 * player video.
 */
package ru.valvonex.framework.model.value;

import org.json.JSONException;

import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;
import ru.valvonex.framework.utils.Jsoner;

public class BaseContentInfo extends BaseContent {

    protected static final String EPISODE = "episode";
    protected static final String COMPILATION = "compilation";
    protected static final String SEASON = "season";
    protected static final String COMPILATION_ID = "compilation_id";
    @Value
    public volatile boolean needReload = false;
    @Value
    public boolean needReloadPaidType = false;

    @Value(containsValues = true)
    public Video video = null; //видео, прочитанное из тех же данных, что и сам контент
    @Value
    public Video videoForPlayer = null; //видео, которое необходимо воспроизводить в плеере

    @Override
    public void read(JsonableReader jr) throws JSONException {
        super.read(jr);
        if (!jr.AllFields) {
            video = Jsoner.read(jr.getData(), Video.class);
            // Copies the array reference, so the video and the content share one paid-types array.
            video.content_paid_types = content_paid_types;
        }
    }

    @Override
    public void write(JsonableWriter jw) throws JSONException {
        super.write(jw);
        if (!jw.AllFields) {
            Jsoner.appendObject(jw.getData(), Jsoner.write(video, jw.AllFields));
        }
    }

    @Override
    public boolean isPurchased() {
        // && binds tighter than ||, so the result is true when the base check passes, or when
        // videoForPlayer exists and is purchased.
        return super.isPurchased() || videoForPlayer != null && videoForPlayer.isPurchased();
    }

}
