/*
 * Abstract base for adapter sections showing a one-column motivation block item. It fixes the
 * layout resource and leaves the rest of the Section contract to subclasses. getLayoutId is final,
 * so subclasses cannot change the layout.
 */
package ru.valvonex.client.screensimpl.main.section;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screensimpl.main.holders.OneColumnMotivationBlockViewHolder;
import ru.valvonex.screenmain.R;
import ru.valvonex.screenmain.databinding.PagesOneColumnMotivationBlockItemBinding;

public abstract class OneColumnMotivationSection implements Section<PagesOneColumnMotivationBlockItemBinding, OneColumnMotivationBlockViewHolder> {
    @Override
    public final int getLayoutId() {
        return R.layout.pages_one_column_motivation_block_item;
    }
}
