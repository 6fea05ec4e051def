/*
 * Header row for a purchases list holding a title and a count, plus an icon that is the same fixed
 * drawable resource for every instance.
 */
package ru.valvonex.client.tv.presentation.model.purchases;

import ru.valvonex.client.R;
import ru.valvonex.client.arch.model.LocalBaseModel;

public final class LocalPurchasesHeaderModel extends LocalBaseModel<Void> {

    public final String mTitle;
    public final int mCount;
    public final int mIcon = R.drawable.ui_kit_show_16_white;

    public LocalPurchasesHeaderModel(String title, int count) {
        super(true, false, null);
        mTitle = title;
        mCount = count;
    }
}
