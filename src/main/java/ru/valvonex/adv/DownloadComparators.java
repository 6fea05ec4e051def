package ru.valvonex.adv;

import java.util.Comparator;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.format.ContentQuality;

/**
 * The comparators the download and offline screens share, chosen by kind:
 * 16 downloaded files, newest download start first, then the later created first;
 * 17 downloaded files by episode number, lowest first;
 * 19 integers (season numbers) in their natural order;
 * 20 qualities in ContentQuality's order (as download.VideoLayerGet sorts them), an unknown one last.
 */
public final class DownloadComparators implements Comparator<Object> {
    public final int kind;

    public DownloadComparators(final int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(final Object left, final Object right) {
        switch (kind) {
            case 16: {
                final OfflineFile lhs = (OfflineFile) left;
                final OfflineFile rhs = (OfflineFile) right;
                if (lhs.downloadStartTime != rhs.downloadStartTime) {
                    return Long.compare(rhs.downloadStartTime, lhs.downloadStartTime);
                }
                return Long.compare(rhs.timestampCreation, lhs.timestampCreation);
            }
            case 17:
                return Integer.compare(((OfflineFile) left).episode, ((OfflineFile) right).episode);
            case 19:
                return ((Integer) left).compareTo((Integer) right);
            case 20:
                return qualityOrder(((Quality) left).getContentQuality())
                        - qualityOrder(((Quality) right).getContentQuality());
            default:
                throw new IllegalArgumentException("unknown comparator kind " + kind);
        }
    }

    private static int qualityOrder(final ContentQuality quality) {
        return quality != null ? quality.ordinal() : Integer.MAX_VALUE / 2;
    }
}
