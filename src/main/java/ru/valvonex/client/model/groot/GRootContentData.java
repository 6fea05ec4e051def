/*
 * Base for events about one content item. The constructor picks the content and compilation ids,
 * the rotator id and the paid types from a GrootContentContext. buildJSONProps adds them, plus the
 * authorisation state, the block id and the monetization flags, on top of the common props.
 * Subclasses call super.buildJSONProps first and then add their own keys.
 */
package ru.valvonex.client.model.groot;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.UserController;

public abstract class GRootContentData extends GRootData {

    private final int contentId;
    private final int compilationId;
    private final boolean isVideo;
    private final Collection<String> paidTypes;
    private final int rotatorId;

    public GRootContentData(String name, GrootContentContext contentContext) {
        super(name);
        // Copied into a set so the four monetization flags are simple membership checks; a null
        // paid-types array gives an empty set, and all flags are then 0.
        this.paidTypes = new HashSet<>(
                contentContext.contentInfo.content_paid_types != null ? Arrays.asList(contentContext.contentInfo.content_paid_types) : Collections.<String>emptyList()
        );
        this.rotatorId = contentContext.rotatorId;
        this.isVideo = contentContext.contentInfo.isVideo;
        // A video, or a non-video with no videoForPlayer, reports its own id and -1 as
        // compilation; otherwise the videoForPlayer id and compilation are used, for example 42
        // and 7.
        if (isVideo || contentContext.contentInfo.videoForPlayer == null) {
            this.contentId = contentContext.contentInfo.id;
            this.compilationId = -1;
        } else {
            this.contentId = contentContext.contentInfo.videoForPlayer.id;
            this.compilationId = contentContext.contentInfo.videoForPlayer.compilation;
        }
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject json = super.buildJSONProps();
        json.put("content_id", contentId);
        // -1 marks no compilation, so the key is left out for videos and for the fallback case
        // above.
        if (!isVideo && compilationId != -1) {
            json.put("compilation_id", compilationId);
        }
        // Zero or negative rotator ids are not sent.
        if (rotatorId > 0) {
            json.put("rotator_id", rotatorId);
        }
        final String currentBlockId = GRootHelper.getCurrentBlockId();
        if (!TextUtils.isEmpty(currentBlockId)) {
            json.put("block_id", currentBlockId);
        }
        json.put("authorizeduser", UserController.getInstance().isAuthorized() ? 1 : 0);
        json.put("monetization_avod", paidTypes.contains("AVOD") ? 1 : 0);
        json.put("monetization_est", paidTypes.contains("EST") ? 1 : 0);
        json.put("monetization_tvod", paidTypes.contains("TVOD") ? 1 : 0);
        json.put("monetization_svod", paidTypes.contains("SVOD") ? 1 : 0);

        return json;
    }
}
