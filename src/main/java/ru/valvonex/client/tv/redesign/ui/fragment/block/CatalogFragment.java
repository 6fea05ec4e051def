/*
 * Catalog variant of the blocks screen: newInstance fixes page type 2 and category 14, and passes
 * the column width through the arguments bundle.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.block;

import android.os.Bundle;

public final class CatalogFragment extends BlocksFragment {
    public static BlocksFragment newInstance(int width) {
        Bundle args = new Bundle();
        args.putInt("page_type", 2);
        args.putInt("column_width", width);
        args.putInt("key_category", 14);

        CatalogFragment instance = new CatalogFragment();
        instance.setArguments(args);

        return instance;
    }

}
