/*
 * Abstract base for adapter sections showing a one-column block item. It pins the layout resource
 * through a final getLayoutId and leaves the rest of Section to subclasses.
 */
package ru.valvonex.client.screensimpl.main.section;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screensimpl.main.holders.OneColumnBlockViewHolder;
import ru.valvonex.screenmain.R;
import ru.valvonex.screenmain.databinding.PagesOneColumnBlockItemBinding;

public abstract class OneColumnSection implements Section<PagesOneColumnBlockItemBinding, OneColumnBlockViewHolder> {
    @Override
    public final int getLayoutId() {
        return R.layout.pages_one_column_block_item;
    }
}
