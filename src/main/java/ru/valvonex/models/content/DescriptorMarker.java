/*
 * Describes a marked span of a video by type, start and finish, and works out where playback lands
 * after skipping the markers around a position.
 */
package ru.valvonex.models.content;

import java.util.Collections;
import java.util.List;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class DescriptorMarker extends BaseValue {
    
    @Value(jsonKey = "type")
    public DescriptorSkipType type;

    @Value(jsonKey = "start")
    public int start;

    @Value(jsonKey = "finish")
    public int finish;


    /**
     * Sorts the markers by start. A marker sets the result to its finish when its span, widened to
     * [start - 5, finish + 1], holds either position or the result found so far, so touching
     * markers chain together. With markers [10,20] and [22,40] and position 8, the first gives 20;
     * 20 lies in [17,41], so 40 is returned. If no marker matches, the result is -1.
     */
    public static int getCorrectMarkerFinishPositionSec(final int position,
                                                        final DescriptorMarker[] markers) {
        final int movePos = 5;
        final List<DescriptorMarker> list = ArrayUtils.asModifiableList(markers);
        Collections.sort(list, (left, right) -> (left.start < right.start) ? -1 : 1);
        int resPos = -1;
        for (DescriptorMarker marker : list) {
            if (!((marker.start - movePos) > position || position > (marker.finish + 1))
                    || (resPos >= 0 && resPos >= (marker.start - movePos) && resPos <= (marker.finish + 1))) {
                resPos = marker.finish;
            }
        }
        return resPos;
    }
}
