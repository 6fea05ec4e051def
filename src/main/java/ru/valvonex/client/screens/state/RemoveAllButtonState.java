/*
 * Holds just the remove-all button text, recomputed from the grouped offline files.
 */
package ru.valvonex.client.screens.state;

import android.util.SparseArray;

import java.util.List;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class RemoveAllButtonState extends ScreenState {

    @Value
    public String buttonText;

    /**
     * Uses the same total-size text as DownloadsCatalogState.buttonSubtitle.
     */
    public RemoveAllButtonState(StringResourceWrapper strings, SparseArray<List<OfflineFile>> filesAtPositions) {
        buttonText = DownloadsCatalogState.getRemoveAllButtonText(strings, filesAtPositions);
    }
}
