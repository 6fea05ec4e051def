/*
 * Immutable item holding a title, a button label and an optional block type.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.models.BlockType;

public class LocalActionModel {

    public final String mTitle;
    public final String mButtonText;
    public final BlockType mBlockType;

    /**
     * The two-argument form leaves the block type null.
     */
    public LocalActionModel(String title, String buttonText) {
        this(title, buttonText, null);
    }

    public LocalActionModel(String title, String buttonText, BlockType blockType) {
        mTitle = title;
        mButtonText = buttonText;
        mBlockType = blockType;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass means a subclass instance never equals a base instance, even with the
        // same title and label.
        if (o == null || getClass() != o.getClass()) return false;

        LocalActionModel that = (LocalActionModel) o;

        // Block type is excluded from equals, hashCode and toString, so models that differ only in
        // block type are equal and print alike.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mButtonText != null ? mButtonText.equals(that.mButtonText) : that.mButtonText == null;

    }

    @Override
    public String toString() {
        return "LocalActionModel{" +
                "mTitle='" + mTitle + '\'' +
                ", mButtonText='" + mButtonText + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Null fields add 0, so a model with both texts null hashes to 0.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mButtonText != null ? mButtonText.hashCode() : 0);
        return result;
    }
}
