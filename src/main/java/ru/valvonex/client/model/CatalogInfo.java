/*
 * Holds a catalogue filter set (sort, years, country, genre, category, paid types and more)
 * together with the display mode, loaded items and paging state. Filter and state fields are
 * tagged @Value. The display mode and the item list are saved by hand through read and write under
 * class-prefixed keys. getPageSize ties page size to the display mode.
 */
package ru.valvonex.client.model;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.PromoCatalogFilters;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.SerializableReader;
import ru.valvonex.framework.utils.SerializableWriter;

public class CatalogInfo extends BaseValue implements CustomSerializable {
    /**
     * The keys are prefixed with the simple class name, giving "CatalogInfo.items" and
     * "CatalogInfo.appearance". Renaming the class changes both keys.
     */
    private static final String CONTENT_INFOS = CatalogInfo.class.getSimpleName() + ".items";
    private static final String APPEARANCE = CatalogInfo.class.getSimpleName() + ".appearance";

    private static final MainFragment.Appearance DEFAULT_APPEARANCE = MainFragment.Appearance.LIST;

    @Value
    public String sort = "pop";
    @Value
    public int startYear;
    @Value
    public int endYear;
    @Value
    public int countryId;
    @Value
    public int genre;
    @Value
    public boolean showGenre = true;
    @Value
    public int category;
    @Value
    public boolean isIviPlus = false;
    @Value
    public int iviPlusType = 0;
    @Value
    public boolean showSort = true;
    @Value
    public int metaGenre = 0;
    @Value
    public int gender = 0;
    @Value
    public int hdAvailable = 1;
    @Value
    public String title;
    @Value
    public String fullTitle;
    @Value
    public boolean isRecommendation;
    @Value
    public int age = 0;
    @Value
    public ContentPaidType[] paidTypes = new ContentPaidType[0];

    public MainFragment.Appearance appearance = DEFAULT_APPEARANCE;

    /**
     * Also saved only by read and write, as an array of ShortContentInfo.
     */
    public List<ShortContentInfo> contentInfos = new ArrayList<ShortContentInfo>();

    /**
     * The loading flags and page counters are volatile, so a write on one thread is visible to
     * reads on another without locking.
     */
    @Value
    public volatile boolean isLoading = false;
    @Value
    public volatile boolean canLoadingElse = true;
    @Value
    public volatile int loadingPage = -1;
    @Value
    public volatile int lastLoadedPage = -1;
    @Value
    public boolean isOpenFromUrlScheme = false;

	public CatalogInfo() {
	}

	/**
	 * Copies the filters, display mode and flags, but not title, fullTitle, the loading state or
	 * the loaded items. The copy therefore starts with an empty list and page counters at -1.
	 * paidTypes is assigned by reference, so both instances share one array.
	 */
	public CatalogInfo(CatalogInfo catalogInfo) {
		sort = catalogInfo.sort;
		startYear = catalogInfo.startYear;
		endYear = catalogInfo.endYear;
		countryId = catalogInfo.countryId;
		genre = catalogInfo.genre;
		showGenre = catalogInfo.showGenre;
		category = catalogInfo.category;
		isIviPlus = catalogInfo.isIviPlus;
		iviPlusType = catalogInfo.iviPlusType;
		showSort = catalogInfo.showSort;
		appearance = catalogInfo.appearance;
		metaGenre = catalogInfo.metaGenre;
		gender = catalogInfo.gender;
		hdAvailable = catalogInfo.hdAvailable;
		age = catalogInfo.age;
		paidTypes = catalogInfo.paidTypes;
		isRecommendation = catalogInfo.isRecommendation;
        isOpenFromUrlScheme = catalogInfo.isOpenFromUrlScheme;
	}

	/**
	 * Maps the promo filter fields one to one. Fields it does not set keep their defaults, such as
	 * showGenre true and appearance LIST.
	 */
	public CatalogInfo(PromoCatalogFilters custom) {
		countryId = custom.country;
		startYear = custom.year_from;
		endYear = custom.year_to;
		category = custom.category;
		genre = custom.genre;
		metaGenre = custom.meta_genre;
		age = custom.age;
		gender = custom.gender;
		paidTypes = custom.paid_types;
		sort = custom.sort;
		hdAvailable = custom.hd_available;
		title = custom.title;
		fullTitle = custom.full_title;
	}

	@Override
	public void read(SerializableReader in) {
		// The display mode is stored as its enum ordinal, with LIST's ordinal as the default.
		// Reordering or removing Appearance constants changes how saved numbers decode, and an
		// out-of-range number throws ArrayIndexOutOfBoundsException.
		appearance = MainFragment.Appearance.values()[in.readInt(APPEARANCE, DEFAULT_APPEARANCE.ordinal())];
		final ShortContentInfo[] array = in.readObjectArray(CONTENT_INFOS, ShortContentInfo.class);
		// A null array fails the JUnit assertion with AssertionFailedError, so contentInfos is
		// never set to null here.
		Assert.assertNotNull(array);
		this.contentInfos = ArrayUtils.asModifiableList(array);
	}

	@Override
	public void write(SerializableWriter out) {
		out.writeInt(APPEARANCE, this.appearance.ordinal());
		// The list is copied into an array of its current size before writing.
		out.writeObjectArray(CONTENT_INFOS, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]));
	}

	/**
	 * Gives 20 for GRID and 10 for every other display mode, including any mode added later
	 * without its own case.
	 */
	public int getPageSize() {
		int ret = 10;
		switch (appearance) {
			case GRID:
				ret = 20;
				break;
		}
		return ret;
	}

	@Override
	public String toString() {
		// Debug text of all filters and paging state; the item list appears only as its size.
		final StringBuilder builder = new StringBuilder();
		builder.append("sort:").append(sort).append(", ");
		builder.append("startYear:").append(startYear).append(", ");
		builder.append("endYear:").append(endYear).append(", ");
		builder.append("countryId:").append(countryId).append(", ");
		builder.append("genre:").append(genre).append(", ");
		builder.append("showGenre:").append(showGenre).append(", ");
		builder.append("category:").append(category).append(", ");
		builder.append("isIviPlus:").append(isIviPlus).append(", ");
		builder.append("iviPlusType:").append(iviPlusType).append(", ");
		builder.append("showSort:").append(showSort).append(", ");
		builder.append("appearance:").append(appearance).append(", ");
		builder.append("metaGenre:").append(metaGenre).append(", ");
		builder.append("gender:").append(gender).append(", ");
		builder.append("hdAvailable:").append(hdAvailable).append(", ");
		builder.append("age:").append(age).append(", ");
		builder.append("paidTypes:").append(paidTypes).append(", ");
		builder.append("title:").append(title).append(", ");
		builder.append("fullTitle:").append(fullTitle).append(", ");
		builder.append("isRecommendation:").append(isRecommendation).append(", ");
		builder.append("isLoading:").append(isLoading).append(", ");
		builder.append("canLoadingElse:").append(canLoadingElse).append(", ");
		builder.append("loadingPage:").append(loadingPage).append(", ");
		builder.append("lastLoadedPage:").append(lastLoadedPage).append(", ");
        builder.append("isOpenFromUrlScheme:").append(isOpenFromUrlScheme).append(", ");
		builder.append("contentInfos.size:").append(contentInfos.size()).append(", ");
		return builder.toString();
	}
}
