/*
 * Compares two objects in one of four ways, chosen by classId, with instance holding what that way
 * needs. Id 0 parses both files' format names and delegates to another comparator. Id 1 chains key
 * functions. Id 2 ranks formats by a priority list, then by quality. Any other id orders videos by
 * episode number.
 */
package ru.valvonex.download;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.player.adapter.factory.BaseContentFormatPriority;
import ru.valvonex.player.model.EpisodesHolderImpl;
import ru.valvonex.utils.Assert;

public final class VideoLayerComparator implements Comparator {
    public final int classId;
    /**
     * Each branch casts this to a different type: a comparator, an array of key functions, a
     * priority list or an episodes holder. It must match classId, or compare throws
     * ClassCastException.
     */
    public final Object instance;

    public VideoLayerComparator(Object instance, int classId) {
        this.classId = classId;
        this.instance = instance;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                MediaFile mediaFile = (MediaFile) obj;
                MediaFile mediaFile2 = (MediaFile) obj2;
                return ((VideoLayerComparator) this.instance).compare(ContentFormat.fromName(mediaFile.content_format), ContentFormat.fromName(mediaFile2.content_format));
            case 1:
                for (Function1 function1 : (Function1[]) this.instance) {
                    // Kotlin's compareValues puts a null key before any non-null key. A later
                    // function only breaks ties left by earlier ones.
                    int compareValues = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (compareValues != 0) {
                        return compareValues;
                    }
                }
                return 0;
            case 2:
                ContentFormatBased contentFormatBased = (ContentFormatBased) obj;
                ContentFormatBased contentFormatBased2 = (ContentFormatBased) obj2;
                BaseContentFormatPriority baseContentFormatPriority = (BaseContentFormatPriority) this.instance;
                ContentFormat contentFormat = contentFormatBased.getContentFormat();
                ContentFormat contentFormat2 = contentFormatBased2.getContentFormat();
                Assert.assertNotNull(contentFormat);
                Assert.assertNotNull(contentFormat2);
                // The same format object compares equal without any priority lookup.
                if (contentFormat == contentFormat2) {
                    return 0;
                }
                Class class1 = contentFormat.getClass();
                Class class2 = contentFormat2.getClass();
                int indexOf = baseContentFormatPriority.indexOf(class1);
                int indexOf2 = baseContentFormatPriority.indexOf(class2);
                Assert.assertTrue(indexOf >= 0);
                Assert.assertTrue(indexOf2 >= 0);
                // Different classes compare by index difference, so indexes 0 and 2 give -2 and
                // the first sorts ahead. Two formats of one MediaFormat class compare by Quality
                // instead.
                return (class1 != class2 || !(contentFormat instanceof MediaFormat) || !(contentFormat2 instanceof MediaFormat)) ? indexOf - indexOf2 : ((MediaFormat) contentFormat).Quality.compareTo(((MediaFormat) contentFormat2).Quality);
            default:
                Video video = (Video) obj;
                Video video2 = (Video) obj2;
                EpisodesHolderImpl episodesHolderImpl = (EpisodesHolderImpl) this.instance;
                // Episodes 3 and 5 give -2 normally, so 3 comes first. In reverse order they give
                // 2, so 5 comes first.
                return episodesHolderImpl.mVideoForPlay.isReverseSortOrder() ? video2.episode - video.episode : video.episode - video2.episode;
        }
    }
}
