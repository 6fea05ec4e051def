/*
 * Picks one file by its format prefix: MP4 wins, then Widevine if the device supports it, then
 * HLS, and otherwise null.
 */
package ru.valvonex.client.media.base;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.List;

import ru.valvonex.client.media.WidevineUtils;
import ru.valvonex.framework.model.value.IviFile;

public class CommonQualityPriority implements QualityCenter.IQualityPriority {
    @Override
    public IviFile choosePrior(List<IviFile> files) {
        IviFile mp4 = null;
        IviFile hlsVcas = null;
        IviFile widevine = null;

        // The prefix checks are independent, and a later file with the same prefix replaces an
        // earlier one, so the last match for each format is used.
        for (IviFile file : files) {
            if (file.content_format.startsWith("MP4")) {
                mp4 = file;
            }
            if (file.content_format.startsWith("HLS")) {
                hlsVcas = file;
            }
            if (file.content_format.startsWith("WIDEVINE")) {
                widevine = file;
            }
        }

        if (mp4 == null) {
            if (widevine != null && WidevineUtils.isSupported(Presenter.getInst().getApplicationContext())) {
                return widevine;
            } else if (hlsVcas != null) {
                return hlsVcas;
            }
            return null;
        }
        return mp4;
    }
}
