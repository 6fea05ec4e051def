/*
 * Abstract base for adapter sections showing a two-column block item. It pins the layout resource
 * through a final getLayoutId and leaves the rest of Section to subclasses.
 */
package ru.valvonex.client.screensimpl.main.section;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screensimpl.main.holders.TwoColumnBlockViewHolder;
import ru.valvonex.screenmain.R;
import ru.valvonex.screenmain.databinding.PagesTwoColumnBlockItemBinding;

public abstract class TwoColumnSection implements Section<PagesTwoColumnBlockItemBinding, TwoColumnBlockViewHolder> {
    @Override
    public final int getLayoutId() {
        return R.layout.pages_two_column_block_item;
    }
}
