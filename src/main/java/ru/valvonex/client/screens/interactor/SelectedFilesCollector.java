/*
 * Visitor that turns checked positions into offline files. For each tab position it receives an
 * IntArray of checked file positions, resolves the tab to an item position through the
 * interactor's tab mapping, and appends the files found there to a list supplied by the caller.
 */
package ru.valvonex.client.screens.interactor;

import java.util.ArrayList;

import ru.valvonex.models.IntArray;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.EachVisitor;

public final class SelectedFilesCollector implements EachVisitor {
    public final DownloadsCatalogInteractor interactor;
    public final ArrayList files;
    
    public SelectedFilesCollector(final DownloadsCatalogInteractor interactor, final ArrayList files) {
        this.interactor = interactor;
        this.files = files;
    }
    
    @Override
    public final void visit(final int tabPos, final Object o) {
        final IntArray array = (IntArray)o;
        final Integer itemPos = ArrayUtils.get(tabPos, this.interactor.mTabPosToItemPos);
        // A tab mapped to -1 contributes nothing, and file positions of -1 or without a file are
        // skipped.
        if (itemPos != -1) {
            final int[] values = array.values;
            if (values != null) {
                for (final int filePos : values) {
                    if (filePos != -1) {
                        final OfflineFile offlineFile = CollectionUtils.get(filePos, this.interactor.mItemPosToFiles.get(itemPos));
                        if (offlineFile != null) {
                            this.files.add(offlineFile);
                        }
                    }
                }
            }
        }
    }
}
