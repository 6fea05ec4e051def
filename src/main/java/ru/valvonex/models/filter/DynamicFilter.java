/*
 * Holds filter option lists read from JSON through the @Value keys, where each item carries a
 * count, and decides whether a filter option is shown. The two static isFilterVisible overloads
 * search an id array or a string array for a matching item. isAdditionalVisible picks one string
 * array by the additional filter type and shows the option when any item in it has a positive
 * count. The exception is FREE_OR_SUBSCRIPTION, which checks paid-type tokens according to
 * isPaywall and hasAnyActiveSubscription. Those two flags carry no @Value key, so callers must set
 * them before calling isAdditionalVisible.
 */
package ru.valvonex.models.filter;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.filter.item.FilterItemId;
import ru.valvonex.models.filter.item.FilterItemValueInt;
import ru.valvonex.models.filter.item.FilterItemValueString;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class DynamicFilter extends BaseValue {

    @Value(jsonKey = "country")
    public FilterItemId[] country;

    @Value(jsonKey = "genres")
    public FilterItemId[] genres;

    @Value(jsonKey = "meta_genres")
    public FilterItemId[] meta_genres;

    @Value(jsonKey = "categories")
    public FilterItemId[] categories;

    @Value(jsonKey = "languages")
    public FilterItemId[] languages;

    @Value(jsonKey = "qualities")
    public FilterItemValueString[] qualities;

    @Value(jsonKey = "localizations")
    public FilterItemValueString[] localizations;

    @Value(jsonKey = "subtitles")
    public FilterItemValueString[] subtitles;

    @Value(jsonKey = "content_paid_types")
    public FilterItemValueString[] contentPaidTypes;

    @Value(jsonKey = "allow_download_paid_types")
    public FilterItemValueString[] downloadPaidTypes;

    @Value(jsonKey = "year_from")
    public FilterItemValueInt[] yearFrom;

    @Value(jsonKey = "year_to")
    public FilterItemValueInt[] yearTo;

    @Value(jsonKey = "ivi_rating_10_gte")
    public FilterItemValueInt[] ivi_rating_10_gte;

    /**
     * Not filled from JSON. It is read only when there is no active subscription, where true
     * selects the SVOD token instead of AVOD.
     */
    public boolean isPaywall;

    public boolean hasAnyActiveSubscription = false;

    /**
     * A matching id with a zero count does not end the scan, so a later duplicate can still match.
     * For example, items {id 5, count 0} and {id 5, count 3} with paramValue 5 give true.
     */
    public static boolean isFilterVisible(FilterItemId[] filters, int paramValue) {
        if (!ArrayUtils.isEmpty(filters)) {
            for (FilterItemId item : filters) {
                if (item.id == paramValue && item.count > 0) return true;
            }
        }
        return false;
    }

    /**
     * The first item whose value equals paramValue decides the result, and later duplicates are
     * ignored. For example, {"hd", 0} followed by {"hd", 2} gives false. paramValue must be
     * non-null because equals is called on it.
     */
    public static boolean isFilterVisible(FilterItemValueString[] filters, String paramValue) {
        if (!ArrayUtils.isEmpty(filters)) {
            for (FilterItemValueString item : filters) {
                if (paramValue.equals(item.value)) {
                    return item.count > 0;
                }
            }
        }
        return false;
    }

    public final boolean isAdditionalVisible(final FilterType.Additional additional) {
        FilterItemValueString[] paramsArray = null;
        switch (additional) {
            case DOWNLOADABLE:
                paramsArray = downloadPaidTypes;
                break;
            case ORIGINAL_LANGUAGE:
                paramsArray = localizations;
                break;
            case FREE_OR_SUBSCRIPTION:
                // With a subscription, either the ad-supported or the subscription paid type
                // having content is enough.
                if (hasAnyActiveSubscription) {
                    return isFilterVisible(contentPaidTypes, ContentPaidType.AVOD.Token) ||
                            isFilterVisible(contentPaidTypes, ContentPaidType.SVOD.Token);
                } else {
                    // Without a subscription, only one token is checked: SVOD when isPaywall is
                    // set, otherwise AVOD.
                    return isFilterVisible(contentPaidTypes, isPaywall ? ContentPaidType.SVOD.Token : ContentPaidType.AVOD.Token);
                }
            case SUBTITLES:
                paramsArray = subtitles;
                break;
            // Any other additional type is never shown.
            default:
                return false;
        }
        // For DOWNLOADABLE, ORIGINAL_LANGUAGE and SUBTITLES, any item with a positive count makes
        // the option visible, whatever its value.
        if (!ArrayUtils.isEmpty(paramsArray)) {
            for (FilterItemValueString stringItem : paramsArray) {
                if (stringItem.count > 0) return true;
            }
        }
        return false;
    }
}
