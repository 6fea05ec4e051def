/*
 * Lazily turns an UnfinishedContent's video release-date interval into a boxed Long timestamp.
 * classId 0 uses iviReleaseDateIntervalMin and any other value uses iviReleaseDateIntervalMax,
 * each parsed by parseShortIviDate and converted by getTimestamp.
 */
package valvovia.ru.ivi.models.kotlinmodels.sheldon.unfinished.response;

import kotlin.jvm.functions.Function0;

import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo;
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent;
import ru.valvonex.utils.DateUtils;

public final class UnfinishedContentTimestampFunction implements Function0 {
    public final int classId;
    public final UnfinishedContent content;

    public UnfinishedContentTimestampFunction(UnfinishedContent unfinishedContent, int i) {
        this.classId = i;
        this.content = unfinishedContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long timestamp;
        switch (this.classId) {
            case 0: {
                SheldonVideo video = this.content.video;
                // A missing video passes null on to parseShortIviDate, so how an absent date
                // becomes a timestamp is decided inside DateUtils.
                timestamp = DateUtils.getTimestamp(DateUtils.parseShortIviDate(video != null ? video.iviReleaseDateIntervalMin : null));
                return Long.valueOf(timestamp);
            }
            // Any classId besides 0, for example 1, selects the upper end of the interval.
            default: {
                SheldonVideo video = this.content.video;
                timestamp = DateUtils.getTimestamp(DateUtils.parseShortIviDate(video != null ? video.iviReleaseDateIntervalMax : null));
                return Long.valueOf(timestamp);
            }
        }
    }
}
