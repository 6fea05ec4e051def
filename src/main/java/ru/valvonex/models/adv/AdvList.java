/*
 * Holds the ads of one block type; the JSON constructor parses each array element into an Adv and
 * stamps it with the block's type string and a clickability flag.
 */
package ru.valvonex.models.adv;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

@SuppressWarnings("UnusedDeclaration")
public final class AdvList extends BaseValue {
    public static final Adv[] EMPTY_ADVS = new Adv[0];
    @Value
    public Adv[] advs;
    @Value
    public AdvBlockType blockType;

    /**
     * Starts with the shared zero-length EMPTY_ADVS, so advs is not null after default
     * construction.
     */
    public AdvList() {
        advs = EMPTY_ADVS;
    }

    public AdvList(AdvBlockType advListType, Adv[] advs) {
        blockType = advListType;
        this.advs = advs;
    }

    /**
     * A null jsonAdvs gives EMPTY_ADVS; otherwise every element must be a JSON object, because
     * getJSONObject throws JSONException for anything else.
     */
    public AdvList(AdvBlockType advListType, JSONArray jsonAdvs) throws JSONException, IOException {
        blockType = advListType;

        if (jsonAdvs != null) {
            final int count = jsonAdvs.length();
            advs = new Adv[count];

            final String type = Adv.getAdvType(advListType);

            for (int i = 0; i < count; i++) {
                advs[i] = JacksonJsoner.read(Adv.class, jsonAdvs.getJSONObject(i).toString());
                advs[i].type = type;
                advs[i].isClickable = StringUtils.nonBlank(advs[i].link)
                        || StringUtils.nonBlank(advs[i].phone);
            }
        } else {
            advs = EMPTY_ADVS;
        }
    }
}
