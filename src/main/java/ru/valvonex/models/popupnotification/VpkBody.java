/*
 * Groups the body parts of a notification (texts, bullets and a cashback block), each filled from
 * its JSON key. The two getters read one entry by index and return null directly when the array is
 * empty.
 */
package ru.valvonex.models.popupnotification;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class VpkBody extends BaseValue {
    @Value(jsonKey = "texts")
    public VpkText[] texts;
    @Value(jsonKey = "bullets")
    public VpkBullet[] bullets;
    @Value(jsonKey = "cashback")
    public VpkCashback cashback;

    public final VpkBullet getBullet(int i) {
        return ArrayUtils.isEmpty(bullets) ? null : ArrayUtils.get(i, bullets);
    }

    public final VpkText getText(int i) {
        return ArrayUtils.isEmpty(texts) ? null : ArrayUtils.get(i, texts);
    }
}
