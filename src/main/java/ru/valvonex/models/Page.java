package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.IBackgroundHolder;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.pages.Block;
import ru.valvonex.models.pages.BlocksCarouselItem;

/**
 * Page as its object map (ru.valvonex.processor.PageObjectMap) reads and writes it.
 */
public class Page extends BaseValue {
    public Block[] blocks;
    public GrootParams groot_params;
    public int id;
    public PageTab[] tabs;
    public String title;

    /**
     * The first picture among the page's block items, with the size appended to its URL; null
     * when no item carries one.
     */
    public final String getPosterUrl(final String size) {
        if (blocks != null) {
            for (final Block block : blocks) {
                if (block == null || block.items == null) continue;
                for (final BlocksCarouselItem item : block.items) {
                    if (item != null && item.image != null) {
                        final String url = IBackgroundHolder.getImageUrl(new Image[] { item.image }, size, null);
                        if (url != null) return url;
                    }
                }
            }
        }
        return null;
    }
}
