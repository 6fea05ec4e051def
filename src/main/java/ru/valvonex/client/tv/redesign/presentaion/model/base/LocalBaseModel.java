/*
 * Generic wrapper that pairs a model with enabled and stub flags, all public and mutable.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.base;

public class LocalBaseModel<T> {

    public boolean mIsEnabled;
    public boolean mIsStub;

    public T mModel;

    public LocalBaseModel(boolean isEnabled, boolean isStub, T model) {
        mIsEnabled = isEnabled;
        mIsStub = isStub;
        mModel = model;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the enabled flag and the model, so two wrappers that differ
        // only in mIsStub are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalBaseModel<?> that = (LocalBaseModel<?>) o;

        if (mIsEnabled != that.mIsEnabled) return false;
        // Two null models count as equal.
        return mModel != null ? mModel.equals(that.mModel) : that.mModel == null;

    }

    @Override
    public int hashCode() {
        int result = (mIsEnabled ? 1 : 0);
        result = 31 * result + (mModel != null ? mModel.hashCode() : 0);
        return result;
    }
}
