/*
 * Pairs a search result item with a drawable icon, a title and a description, giving a suggestion
 * everything it needs to be displayed. Equality and hashing extend the base model's with these
 * three display fields.
 */
package ru.valvonex.client.tv.presentation.model.search;

import androidx.annotation.DrawableRes;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.ISearchResultItem;

public class LocalSuggestModel extends LocalBaseModel<ISearchResultItem>{

    public final CharSequence mDescription;
    public final CharSequence mTitle;
    public final int mIcon;

    public LocalSuggestModel(final ISearchResultItem suggest, @DrawableRes final int icon, final CharSequence title, final CharSequence descr) {
        super(true, false,suggest);
        this.mIcon = icon;
        this.mTitle = title;
        this.mDescription = descr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass never equals an instance
        // of this class. This keeps the comparison symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class equality must hold first; only then are the icon, title and description
        // compared.
        if (!super.equals(o)) return false;

        LocalSuggestModel that = (LocalSuggestModel) o;

        if (mIcon != that.mIcon) return false;
        // The comparison handles null: two null titles are equal, but a null title and a non-null
        // title are not. The description on the next line follows the same rule.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash and folds in each display field with multiplier 31; a null
        // title or description adds 0 at its step.
        int result = super.hashCode();
        result = 31 * result + mIcon;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }
}
