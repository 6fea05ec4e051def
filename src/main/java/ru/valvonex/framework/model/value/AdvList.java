/*
 * Holds an ad block type and its ads. The JSON constructor reads each array element into an Adv
 * and tags it with the type derived from the block type. create builds such a list and then
 * inserts one generated ad at a clamped position.
 */
package ru.valvonex.framework.model.value;

import org.json.JSONArray;
import org.json.JSONException;

import ru.valvonex.framework.media.adv.AdvBlock;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;

public class AdvList {

    @Value
    public Adv[] advs;
    @Value
    public AdvBlock.Type blockType;

    /**
     * With a null advArray the parsed list is empty, so the generated ad becomes the only element.
     */
    public static AdvList create(AdvBlock.Type blockType, JSONArray advArray, Adv generatedAdv, int generatedAdvPosition) throws JSONException {
        AdvList advList = new AdvList(blockType, advArray);
        Adv[] advs = new Adv[advList.advs.length + 1];
        // The position is clamped to the end. With 3 parsed ads and position 10, the new array has
        // length 4 and the generated ad lands at index 3. With position 1, ads 1 and 2 shift to
        // indexes 2 and 3.
        int insertPosition = Math.min(generatedAdvPosition, advs.length - 1);
        System.arraycopy(advList.advs, 0, advs, 0, insertPosition);
        advs[insertPosition] = generatedAdv;
        System.arraycopy(advList.advs, insertPosition, advs, insertPosition + 1, advs.length - (insertPosition + 1));
        advList.advs = advs;

        return advList;
    }

    public AdvList() {

    }

    public AdvList(AdvBlock.Type blockType, Adv[] advs) {
        this.blockType = blockType;
        this.advs = advs;
    }

    public AdvList(AdvBlock.Type blockType, JSONArray advArray) throws JSONException {
        this.blockType = blockType;
        if (advArray != null) {
            final int advCount = advArray.length();
            advs = new Adv[advCount];
            // Computed once, since every ad in the block gets the same type string.
            final String advType = Adv.getAdvType(blockType);

            boolean isStub = false;
            for (int i = 0; i < advCount; i++) {
                L.d("Creating adv. Index: ", i);
                if (i > 0 && isStub) {
                    advs[i] = Jsoner.read(advArray.getJSONObject(0), Adv.class);
                    advs[i].type = advType;
                } else {
                    advs[i] = Jsoner.read(advArray.getJSONObject(i), Adv.class);
                    advs[i].type = advType;
                }
            }
        } else {
            // A null array yields an empty array rather than null, so create and other callers can
            // read advs.length safely.
            advs = new Adv[0];
        }
    }
}
