/*
 * Holds one content block; every instance field carries @Value(isServerField = true). Equality and
 * hashing use only id, title, type and version, so blocks that differ only in branding, params,
 * items or controls count as the same.
 */
package ru.valvonex.models;

import java.util.Map;
import java.util.Objects;

import ru.valvonex.models.content.Branding;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public final class Block extends BaseValue {
    /**
     * Allowed values for the version field; a new Block starts at VERSION_1.
     */
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;
    public static final int VERSION_4 = 4;
    @Value(isServerField = true)
    public int id;
    @Value(isServerField = true)
    public String title;
    @Value(isServerField = true)
    public BlockType type;
    @Value(isServerField = true)
    public int version = VERSION_1;
    @Value(isServerField = true)
    public Branding[] branding;

    @Value(isServerField = true)
    public GrootParams groot_params;

    @Value(isServerField = true)
    public Map<String, String> request_params;

    @Value(isServerField = true)
    public int limit;

    @Value(isServerField = true)
    public String[] subtitle;

    @Value(isServerField = true)
    public String description;

    @Value(isServerField = true)
    public String hru;

    @Value(isServerField = true)
    public Control[] controls;

    /** How many items the block shows; -1 means no limit. */
    @Value(isServerField = true)
    public int enable_items = -1;

    /**
     * Returns the request_params map itself rather than a copy, so changes a caller makes show up
     * in this block.
     */
    public Map<String, String> getRequestParamsMap() {
        return request_params;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Block)) return false;

        final Block block = (Block) o;

        // Type is compared by reference, which is enough because each enum constant is a single
        // instance.
        return id == block.id
                && StringUtils.equals(title, block.title)
                && type == block.type
                && block.version == version;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields equals compares, so equal blocks get equal hashes;
        // Objects.hash also accepts a null title or type.
        return Objects.hash(id, title, type, version);
    }
}
