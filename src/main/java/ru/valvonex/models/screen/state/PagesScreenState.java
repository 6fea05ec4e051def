/*
 * Screen state for a pages screen, holding the title, tabs, page index and id, the block list and
 * a loading flag. loading() replaces the blocks with three placeholders, sets the flag and returns
 * this so calls can chain. The static helpers clone a single block and mark a promo block to show
 * motivation when the block after it carries motivation text.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.mapping.Copier;
import ru.valvonex.models.BlockType;
import ru.valvonex.processor.Value;

public final class PagesScreenState extends ScreenState {
    @Value
    public String screenRecomposeKey;
    @Value
    public String rocketRecomposeKey;
    @Value
    public String title;
    @Value
    public int pageIndex;
    @Value
    public TabScreenState[] tabs;

    @Value
    public BlockState[] blocks;
    @Value
    public int pageId;
    @Value
    public boolean isLoading;

    public final PagesScreenState loading() {
        // Page id 1 gets a promo-style placeholder (view type 11) first, and any other page gets
        // the plain type 10. The ids 0, -1 and -2 keep the three placeholders distinct.
        BlockState loadingPromoBlockPlaceholder = pageId == 1 ? new BlockState(0, 11)
                : new BlockState(0, 10);
        BlockState firstLoadingPlaceholder = new BlockState(-1, 10);
        BlockState secondLoadingPlaceholder = new BlockState(-2, 10);
        this.blocks = new BlockState[]{loadingPromoBlockPlaceholder, firstLoadingPlaceholder, secondLoadingPlaceholder};
        isLoading = true;
        return this;
    }

    public final BlockState[] cloneBlocksArray() {
        final BlockState[] cloneBlocks = new BlockState[blocks.length];
        // A shallow copy: the array is new, but its elements are the same BlockState objects, so
        // changes to a block show through both arrays.
        System.arraycopy(blocks, 0, cloneBlocks, 0, blocks.length);
        return cloneBlocks;
    }

    public static BlockState cloneBlock(BlockState block) {
        // Unlike cloneBlocksArray, this produces a separate BlockState object through Copier.
        return Copier.cloneObject(block, BlockState.class);
    }

    public static void checkMotivationOnPromoBlock(BlockState current, BlockState prev) {
        // current must not be null. prev is skipped when null or when it is not a promo block, and
        // otherwise takes the motivation flag if current has a button text or description.
        if (prev != null && prev.type == BlockType.PROMO &&
                (current.motivationButtonText != null || current.motivationDescription != null)) {
            prev.isShowMotivation = true;
        }
    }

    @Override
	public final String toString() {
		return super.toString();
	}
}
