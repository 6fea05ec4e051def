/*
 * Picks the files of a single delivery format from a video's file list. Files are grouped by
 * content type, and the first non-empty group in the order MP4, Widevine, HLS VCAS is returned,
 * with Widevine skipped on devices that don't support it.
 */
package ru.valvonex.client.media.base;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.media.WidevineUtils;
import ru.valvonex.framework.model.value.IviFile;

public class CommonFileFilter implements FileFilter {

    private static final IviFile.ContentType[] CONTENT_TYPES_ORDER = new IviFile.ContentType[]{IviFile.ContentType.MP4, IviFile.ContentType.WIDEVINE, IviFile.ContentType.HLS_VCAS};

    @Override
    public IviFile[] filter(IviFile[] files) {
        if (files != null) {
            if (files.length > 0) {
                @SuppressWarnings("unchecked")
                List<IviFile>[] filesSorted = new List[IviFile.ContentType.values().length];
                for (IviFile.ContentType contentType : IviFile.ContentType.values()) {
                    filesSorted[contentType.ordinal()] = new ArrayList<IviFile>(files.length);
                }
                for (IviFile file : files) {
                    filesSorted[QualityCenter.getContentType(file).ordinal()].add(file);
                }

                // Example: two HLS files and one Widevine file on a device without Widevine
                // support yield the two HLS files; types that are not in the order list are never
                // returned.
                for (IviFile.ContentType contentType : CONTENT_TYPES_ORDER) {
                    if ((contentType != IviFile.ContentType.WIDEVINE) || WidevineUtils.isSupported(Presenter.getInst().getApplicationContext())) {
                        List<IviFile> list = filesSorted[contentType.ordinal()];
                        final int len = list.size();
                        if (len > 0) {
                            return list.toArray(new IviFile[len]);
                        }
                    }
                }
            }
        }
        // Null, empty or unmatched input yields an empty array, never null.
        return new IviFile[0];
    }
}
