/*
 * Item state for one block of a pages screen. It is first built from a Block as a loading
 * placeholder and later switched to its content layout by stopLoading. While loading, it uses the
 * negated insert index as its id and a placeholder view type. stopLoading restores the real block
 * id and derives the view type from the block type, the isEmpty flag and the motivation flag.
 * equals extends the base check with a comparison of mItems.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.screen.BlockStateWrapper;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class BlockState extends ItemScreenState implements BlockStateWrapper {

    /**
     * Shared zero-length array for callers that need an empty block list without allocating a new
     * one.
     */
    public static final BlockState[] EMPTY_ARRAY = new BlockState[0];

    @Value
    public int blockId = 0;
    @Value
    public BlockType type = null;
    @Value
    public boolean isLoading = false;
    /**
     * Starts true. Unless it is set to false before stopLoading runs, getItemViewType returns 0
     * for the block.
     */
    @Value
    public boolean isEmpty = true;
    @Value
    public String title = null;
    @Value
    public boolean isShowMotivation = false;
    /**
     * -1 is the sentinel that stopLoading reads to turn on enableBlockScroll. The Block
     * constructor overwrites it with enable_items.
     */
    @Value
    public int enableItems = -1;
    @Value
    public boolean enableBlockScroll = false;
    @Value
    public CharSequence motivationDescription = null;
    @Value
    public CharSequence motivationButtonText = null;
    @Value
    public ItemScreenState[] mItems = null;
    @Value
    public String captionImage;
    @Value
    public String imageUrl;
    @Value
    public boolean isArrowVisible;
    @Value
    public boolean isEmptyAnswer;
    @Value
    public boolean isNewUi;
    @Value
    public boolean isPreviewSupported;
    @Value
    public boolean isTitleArrowVisible;
    @Value
    public boolean isVisible = true;
    /**
     * The page block's version; version 2 takes the fake collection and theme layouts.
     */
    @Value
    public int blockVersion;
    /**
     * True when the page holds this block alone (a single TV channel category takes its own layout).
     */
    @Value
    public boolean isSingleBlock;
    /**
     * Set when the block's items failed to load.
     */
    @Value
    public boolean isError;
    @Value
    public int itemLoadingViewType;
    @Value
    public SectionItemScreenState[] items;
    @Value
    public String overTitle;
    @Value
    public String recomposeKey;
    @Value
    public String[] subtitle;
    @Value
    public String uniqItemsKey;

    public BlockState() {
    }

    public BlockState(int id, int viewType) {
        super(id, viewType);
    }

    /**
     * Builds a loading placeholder whose id is the negated insert index. For example, insert index
     * 3 gives id -3, so placeholders at different positions stay distinct until stopLoading sets
     * the id to blockId.
     */
    public BlockState(Block contentBlock, int insertIndex) {
        // placeholder view type while the block is loading: 11 for promo, 10 otherwise
        super(-insertIndex, contentBlock.type == BlockType.PROMO
                ? 11
                : 10);

        this.blockId = contentBlock.id;
        this.type = contentBlock.type;
        this.isLoading = true;
        this.title = contentBlock.title;
        this.enableItems = contentBlock.enable_items;
        this.enableBlockScroll = false;
        this.motivationDescription = contentBlock.description;
        // The button text is the first control's caption, or null when controls is null or empty.
        this.motivationButtonText = ArrayUtils.isEmpty(contentBlock.controls) ? null : contentBlock.controls[0].caption;
        // Motivation is shown when the block has a description or at least one control.
        this.isShowMotivation = isShowMotivation(contentBlock);
    }

    public final void stopLoading() {
        this.isLoading = false;
        // isLoading must be cleared before getItemViewType runs below. Otherwise the method
        // returns placeholder type 10 or 11 again.
        this.id = this.blockId;
        // Scrolling is on only when enableItems is still -1. A limit such as 6 leaves it off.
        this.enableBlockScroll = enableItems == -1;
        this.viewType = getItemViewType();
    }

    @Override
    public final boolean equals(final Object another) {
        // When super.equals holds, another is cast to BlockState, and its mItems are compared
        // through ArrayUtils.isEqualByCompare.
        return super.equals(another) && ArrayUtils.isEqualByCompare(this.mItems, ((BlockState) another).mItems);
    }

    public static boolean isShowMotivation(Block block) {
        return block.description != null || ArrayUtils.notEmpty(block.controls);
    }

    /**
     * True for FILTERS_POPULAR, FILTERS, FAVOURITES and UNFINISHED. Every other type, including
     * null, gives false.
     */
    public final boolean isShowAboutInformer() {
        return type == BlockType.FILTERS_POPULAR ||
                type == BlockType.FILTERS ||
                type == BlockType.FAVOURITES ||
                type == BlockType.UNFINISHED;
    }

    /**
     * Loading promo blocks map to 11 and other loading blocks to 10, matching the placeholder
     * types used by the constructor. Past those two checks isLoading is false, so the content
     * branch depends only on isEmpty being false.
     */
    private int getItemViewType() {
        if (isLoading && type == BlockType.PROMO) {
            return 11;
        } else if (isLoading) {
            return 10;
        } else if (isLoading || !isEmpty) {
            // Types with a motivation variant add 1 when motivation is shown, so FAVOURITES gives
            // 131 with motivation and 130 without. A null type, or a type absent from this switch,
            // falls through to 0.
            if (type != null) {
                switch (type) {
                    case PROMO:
                        return 100;
                    case UNFINISHED:
                        return isShowMotivation ? 121 : 120;
                    case FAVOURITES:
                        return isShowMotivation ? 131 : 130;
                    case FILTERS:
                        return isShowMotivation ? 141 : 140;
                    case FILTERS_POPULAR:
                        return isShowMotivation ? 171 : 170;
                    case COLLECTION:
                        return 110;
                    case MINI_PROMO:
                        return 150;
                    case PERSONS:
                        return 160;
                    case GENRES:
                        return 180;
                    case BUNDLE:
                        return 190;
                }
            }
        } else {
            return 0;
        }
        return 0;
    }

    /**
     * title and captionImage satisfy BlockStateWrapper by returning the fields as they stand.
     */
    @Override
    public String title() {
        return title;
    }

    @Override
    public String captionImage() {
        return captionImage;
    }
}
