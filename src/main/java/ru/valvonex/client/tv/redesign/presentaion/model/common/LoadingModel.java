/*
 * Item keyed by an integer id with an optional block type. Equality and hash use the id alone, so
 * the type is ignored, and every no-arg instance equals any other id-0 instance.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.models.BlockType;

public class LoadingModel {

    private final int mId;
    public final BlockType mType;

    public LoadingModel(int id, BlockType type) {
        mId = id;
        mType = type;
    }

    public LoadingModel(int id) {
        mId = id;
        mType = null;
    }

    public LoadingModel() {
        mId = 0;
        mType = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoadingModel that = (LoadingModel) o;

        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        return mId;
    }
}
