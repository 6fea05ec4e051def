/*
 * Picks one file by format prefix: a WIDEVINE file if the device supports Widevine, else MP4, else
 * HLS, else null. The support check runs only when a Widevine file exists.
 */
package ru.valvonex.client.media.base;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.List;

import ru.valvonex.client.media.WidevineUtils;
import ru.valvonex.framework.model.value.IviFile;

public class WidevineQualityPriority implements QualityCenter.IQualityPriority {
    @Override
    public IviFile choosePrior(List<IviFile> files) {
        IviFile mp4 = null;
        IviFile hlsAes128 = null;
        IviFile widevine = null;
        // A file is tested against every prefix, and a later match of the same prefix replaces an
        // earlier one, so the last file of each format wins; an empty list returns null.
        for (IviFile f: files) {
            if (f.content_format.startsWith("MP4")) {
                mp4 = f;
            }
            if (f.content_format.startsWith("HLS")) {
                hlsAes128 = f;
            }
            if (f.content_format.startsWith("WIDEVINE")) {
                widevine = f;
            }
        }
        if(widevine != null && WidevineUtils.isSupported(Presenter.getInst().getApplicationContext())) {
            return widevine;
        }
        if(mp4 != null) {
            return mp4;
        }
        if(hlsAes128 != null) {
            return hlsAes128;
        }
        return null;
    }

}
