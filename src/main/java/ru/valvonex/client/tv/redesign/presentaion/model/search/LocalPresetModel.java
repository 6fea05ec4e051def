/*
 * Mutable preset entry whose equals and hashCode depend only on mPresetType, so presets with the
 * same type but a different title or icon count as equal.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.search;

public class LocalPresetModel {

    public int mPresetType;
    public String mTitle;
    public int mIcon;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalPresetModel that = (LocalPresetModel) o;

        return mPresetType == that.mPresetType;

    }

    @Override
    public int hashCode() {
        return mPresetType;
    }
}
