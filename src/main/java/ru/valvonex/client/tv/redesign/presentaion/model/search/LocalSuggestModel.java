/*
 * Search suggestion that wraps an ISearchResultItem together with an icon resource, a title and a
 * description. It passes fixed flags true and false with the item to LocalBaseModel. Equality
 * first requires super.equals and then compares icon, title and description.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.search;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.ISearchResultItem;

public class LocalSuggestModel extends LocalBaseModel<ISearchResultItem> {

    public final int mIcon;
    public final CharSequence mTitle;
    public final CharSequence mDescription;

    public LocalSuggestModel(final ISearchResultItem model, final int icon, final CharSequence title, final CharSequence description) {
        super(true, false, model);
        mIcon = icon;
        mTitle = title;
        mDescription = description;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocalSuggestModel that = (LocalSuggestModel) o;

        if (mIcon != that.mIcon) return false;
        // Title and description use their own equals, so a String never matches a non-String
        // CharSequence that holds the same characters when the String is on the left.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;

    }

    @Override
    public int hashCode() {
        // Seeds the hash from the base class so it agrees with equals, which also checks
        // super.equals first.
        int result = super.hashCode();
        result = 31 * result + mIcon;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }
}
