/*
 * Base page_view event: subclasses name the page through getPage, and the view id passed in is
 * sent as block_id only when it is non-empty.
 */
package ru.valvonex.client.model.groot;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GrootPageData extends GRootData {

    private final String blockId;

    public GrootPageData(String viewId) {
        super("page_view");
        this.blockId = viewId;
    }

    protected abstract String getPage();

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();
        if (!TextUtils.isEmpty(blockId)) {
            object.put("block_id", blockId);
        }
        object.put("page", getPage());
        return object;
    }
}
