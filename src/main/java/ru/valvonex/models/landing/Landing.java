/*
 * Holds one mapped landing: its display type, paywall flag, title, identifier and an optional
 * array of blocks. Its lookup methods search that array, either by block hru or by block type.
 */
package ru.valvonex.models.landing;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class Landing extends BaseValue {
    @Value(jsonKey = "display_type")
    public DisplayType displayType;
    @Value
    public boolean paywall;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "blocks")
    @Nullable
    public LandingBlock[] blocks;
    @Value(jsonKey = "groot_identifier")
    public String grootIdentifier;

    /**
     * Returns the first block whose hru is non-blank and equals the argument. Blocks with a blank
     * hru are never matched.
     */
    public final LandingBlock getBlockByHru(String hru) {
        return ArrayUtils.find(blocks, landingBlock -> StringUtils.nonBlank(landingBlock.hru) && landingBlock.hru.equals(hru));
    }

    public final LandingBlock getMainBlock() {
        return getBlockByType(BlockType.MAIN);
    }

    /**
     * Returns the first block of that type, compared by identity, or null.
     */
    public final LandingBlock getBlockByType(BlockType blockType) {
        return ArrayUtils.find(blocks, landingBlock -> landingBlock.blockType == blockType);
    }

    @Override
    public final boolean isEmpty() {
        return ArrayUtils.size(blocks) == 0;
    }
}
