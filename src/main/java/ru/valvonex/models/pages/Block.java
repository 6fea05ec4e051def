package ru.valvonex.models.pages;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.GrootParams;
import ru.valvonex.models.SimpleImagePath;
import ru.valvonex.models.content.Branding;

/**
 * Block as its object map (ru.valvonex.processor.BlockObjectMap) reads and writes it.
 */
public class Block extends BaseValue {
    public Branding[] branding;
    public SimpleImagePath explanation_image;
    public java.util.HashMap<String, Object> groot_details;
    public GrootParams groot_params;
    public int id;
    public BlocksCarouselItem[] items;
    public int limit;
    public String logic_name;
    public java.util.Map<String, String> request_params;
    public String[] subtitle;
    public boolean subtitle_place_up;
    public String title;
    public BlockType type;
    public int version;

    /** Whether the block has a subtitle to show. */
    public boolean withSubtitle() {
        return subtitle != null && subtitle.length > 0;
    }

    /**
     * Whether the block's items open a preview: collections and hydra blocks, and favourites where
     * the new watch-later TV design is on.
     */
    public boolean supportsPreview(final boolean isNewWatchLaterTv) {
        return type == BlockType.COLLECTION || type == BlockType.HYDRA_BLOCK
                || (isNewWatchLaterTv && type == BlockType.FAVOURITES);
    }
}
