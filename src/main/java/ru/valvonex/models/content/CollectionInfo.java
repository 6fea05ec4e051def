/*
 * Models a content collection shown in lists and search results: its identity, artwork and paid
 * types, the items loaded so far, and deprecated paging state. Every constructor starts paging at
 * PageSize 20, with LastLoadedPage and LoadingPage at -1, not loading, and CanLoadElse true. One
 * constructor merges a collection fetched without branding with an optional separate branding
 * object. Identity is the pair of id and sort, so the same collection under two sort orders counts
 * as two values.
 */
package ru.valvonex.models.content;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class CollectionInfo extends BaseValue implements ISearchResultItem {

    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "restrict")
    public int restrict;
    @Value(jsonKey = "content_paid_types")
    public ContentPaidType[] content_paid_types;
    @Value(jsonKey = "purchasable")
    public boolean purchasable;
    /**
     * Stored as abstract_field because abstract is a reserved word in Java.
     */
    @Value(jsonKey = "abstract")
    public String abstract_field;
    @Value(jsonKey = "poster")
    public Image poster;
    @Value(jsonKey = "background_color")
    public String background_color;
    @Value(jsonKey = "images")
    public Image[] images;
    @Value(jsonKey = "sort")
    public String sort;
    @Value(jsonKey = "catalog_count")
    public int catalog_count;
    @Value(jsonKey = "search_image")
    public SearchImage search_image;
    @Value(jsonKey = "branding")
	public Branding[] branding;
    @Value
    public ContentPaidType[] PaidTypes;
    /**
     * Items loaded so far, grown page by page through addContent.
     */
    @Value
    public CardlistContent[] content;
    @Deprecated
    @Value
    public int PageSize;
    @Deprecated
    @Value
    public int LastLoadedPage;
    @Deprecated
    @Value
    public int LoadingPage;
    @Deprecated
    @Value
    public boolean IsLoading;
    @Deprecated
    @Value
    public boolean CanLoadElse;   
    @Value
    public String sortIviRatingModel;
    @Value
    public String sortIviRatingPart;
    @Value
    public Map<String, String> extendParams;
    
    /**
     * Sets the field defaults explicitly; sort, content, PaidTypes, catalog_count and the other
     * unset fields keep Java defaults of null or 0.
     */
    public CollectionInfo() {
        id = 0;
        title = null;
        restrict = 0;
        content_paid_types = null;
        purchasable = false;
        abstract_field = null;
        poster = null;
        background_color = null;
        images = null;
        search_image = null;
        branding = null;
        PageSize = 20;
        LastLoadedPage = -1;
        LoadingPage = -1;
        IsLoading = false;
        CanLoadElse = true;
    }

    /**
     * Same defaults as the no-argument constructor, with the given id and title.
     */
    public CollectionInfo(int id, String title) {
        restrict = 0;
        content_paid_types = null;
        purchasable = false;
        abstract_field = null;
        poster = null;
        background_color = null;
        images = null;
        search_image = null;
        branding = null;
        PageSize = 20;
        LastLoadedPage = -1;
        LoadingPage = -1;
        IsLoading = false;
        CanLoadElse = true;
        this.id = id;
        this.title = title;
    }
    /**
     * Like the two-argument form, but leaves title null.
     */
    public CollectionInfo(int id) {
        restrict = 0;
        title = null;
        content_paid_types = null;
        purchasable = false;
        abstract_field = null;
        poster = null;
        background_color = null;
        images = null;
        search_image = null;
        branding = null;
        PageSize = 20;
        LastLoadedPage = -1;
        LoadingPage = -1;
        IsLoading = false;
        CanLoadElse = true;
        this.id = id;
    }

    /**
     * Copies the shared fields from the collection without branding; restrict is set to 0 here
     * rather than copied, and search_image, sort and content stay null.
     */
    public CollectionInfo(@NonNull final CollectionInfoWithoutBranding collectionWithout, @Nullable final CollectionBranding collectionBranding){
        this.id = collectionWithout.id;
        this.title = collectionWithout.title;
        restrict = 0;
        this.content_paid_types = collectionWithout.content_paid_types;
        this.purchasable = collectionWithout.purchasable;
        this.abstract_field = collectionWithout.abstract_field;
        this.poster = collectionWithout.poster;
        this.background_color = collectionWithout.background_color;
        this.images = collectionWithout.images;
        this.catalog_count = collectionWithout.catalog_count;
        branding = null;
		// With no branding object, branding stays null.
		if(collectionBranding != null) {
			this.branding = collectionBranding.branding;
		}
        PageSize = 20;
        LastLoadedPage = -1;
        LoadingPage = -1;
        IsLoading = false;
        CanLoadElse = true;
    }

    /**
     * Two collections are equal only when both id and sort match, with a null sort equal only to
     * another null sort.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectionInfo that = (CollectionInfo) o;

        if (id != that.id) return false;
        return sort != null ? sort.equals(that.sort) : that.sort == null;
    }

    @Override
    public final int hashCode() {
        // Mixes id and sort the same way equals does; for id 5 and a null sort the hash is 31 * 5
        // + 0 = 155.
        int result = id;
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        return result;
    }

    /**
     * Only the first image is tried; an empty array, a null first entry or an empty first path
     * gives null, even when later images have paths.
     */
    public final String getImage() {
        if (ArrayUtils.notEmpty(images) && images[0] != null && !TextUtils.isEmpty(images[0].path)) {
            return images[0].path;
        }
        return null;
    }

    /**
     * The poster's path; null when there is no poster or its path is empty.
     */
    public final String getPoster() {
        if (poster != null && !TextUtils.isEmpty(poster.path)) {
            return poster.path;
        }
        return null;
    }

    /** A collection hit shows its title. */
    @Override
    public final String getTitleText() {
        return title;
    }

    /** Appends a loaded page of the collection's items after those already held. */
    public final void addContent(CardlistContent[] contents) {
        content = ArrayUtils.concat(content, contents);
    }
}
