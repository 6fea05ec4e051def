/*
 * Abstract base for adapter sections showing a two-column motivation block item. It fixes the
 * layout resource and leaves the rest of the Section contract to subclasses. getLayoutId is final,
 * so subclasses cannot change the layout.
 */
package ru.valvonex.client.screensimpl.main.section;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screensimpl.main.holders.TwoColumnMotivationBlockViewHolder;
import ru.valvonex.screenmain.R;
import ru.valvonex.screenmain.databinding.PagesTwoColumnMotivationBlockItemBinding;

public abstract class TwoColumnMotivationSection implements Section<PagesTwoColumnMotivationBlockItemBinding, TwoColumnMotivationBlockViewHolder> {
    @Override
    public final int getLayoutId() {
        return R.layout.pages_two_column_motivation_block_item;
    }
}
