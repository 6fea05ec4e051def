/*
 * Formats the total size of the currently selected offline files as GB/MB text.
 */
package ru.valvonex.client.screens.state;

import java.util.Collection;

import ru.valvonex.client.utils.MobileContentUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.CollectionUtils;

public class SelectedInfoState extends ScreenState {

    @Value
    public String info;

    public SelectedInfoState(Collection<OfflineFile> selectedFiles, StringResourceWrapper strings) {
        // An empty selection leaves info null. Otherwise the sum uses loaded megabytes, not
        // expected size.
        if (!selectedFiles.isEmpty()) {
            float sumMegabytes = CollectionUtils.sumFloat(selectedFiles, OfflineFile::loadedMegabytes);
            info = MobileContentUtils.getSizeTextGbMbFromMb(sumMegabytes, strings);
        }
    }

}
