package ru.valvonex.client.tv.di.block;

import ru.valvonex.client.tv.redesign.ui.fragment.block.BlocksFragment;

/**
 * Component which provides injection for {@link BlocksFragment}.
 *
 */
public interface BlocksComponent {
    /**
     * Injects {@link BlocksFragment}
     */
    void inject(BlocksFragment fragment);
}
