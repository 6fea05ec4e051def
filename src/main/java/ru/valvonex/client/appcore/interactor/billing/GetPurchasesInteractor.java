/*
 * Turns the user's purchases into titled categories for films, series, episodes and TV channels.
 * After the version-info runner emits, it walks the billing repository's purchase list once. The
 * object type of each item's first purchase and its content's compilation fields decide the
 * category. The purchase's expired flag then splits each category into active and hidden lists.
 * Categories with at least one entry are emitted in a fixed order, with titles read from string
 * resources.
 */
package ru.valvonex.client.appcore.interactor.billing;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;

public class GetPurchasesInteractor implements Interactor<List<GetPurchasesInteractor.PurchaseData>, Void> {
    public final VersionInfoProvider.Runner mRunner;
    public final BillingRepository mBillingRepository;
    public final StringResourceWrapper mStrings;

    @Inject
    public GetPurchasesInteractor(VersionInfoProvider.Runner versionInfoProviderRunner,
                                  BillingRepository billingRepository,
                                  StringResourceWrapper strings) {
        mRunner = versionInfoProviderRunner;
        mBillingRepository = billingRepository;
        mStrings = strings;
    }

    /**
     * The Void argument is ignored. Each value fromVersion emits triggers one getPurchases call,
     * and each purchase list becomes one freshly built result.
     */
    @Override
    public Observable<List<PurchaseData>> doBusinessLogic(Void aVoid) {
        return mRunner.fromVersion()
                .flatMap(versionInfo -> mBillingRepository.getPurchases()
                        .map(purchases -> {
                            final List<PurchaseData> result = new ArrayList<>();

                            // There is one active and one hidden list per category, created anew
                            // for each purchase list, so separate emissions never share lists.
                            final List<IContent> films = new ArrayList<>();
                            final List<IContent> hiddenFilms = new ArrayList<>();

                            final List<IContent> series = new ArrayList<>();
                            final List<IContent> hiddenSeries = new ArrayList<>();

                            final List<IContent> episodes = new ArrayList<>();
                            final List<IContent> hiddenEpisodes = new ArrayList<>();

                            final List<IContent> tvChannels = new ArrayList<>();
                            final List<IContent> hiddenTvChannels = new ArrayList<>();

                            // A null purchase list is not an error: all lists stay empty and the
                            // emitted result is an empty list.
                            if (purchases != null) {
                                for (final PurchaseItem p : purchases) {
                                    // The item's content is read with it (PurchaseItem.read); its
                                    // first purchase gives the object type.
                                    final IviPurchase first = firstPurchase(p);
                                    // Items lacking a purchase, an object type or content are
                                    // skipped silently instead of failing the whole list.
                                    if (first == null || first.object_type == null || p.objectInfoContent == null) {
                                        continue;
                                    }
                                    switch (first.object_type) {
                                        case CONTENT:
                                            // A compilation itself counts as a series, and content
                                            // with a positive compilation id is an episode. For
                                            // example, id 42 goes to episodes, while 0 or a
                                            // negative id leaves it a film.
                                            if (p.objectInfoContent.isCompilation()) {
                                                addContent(p, series, hiddenSeries);
                                            } else if (p.objectInfoContent.getCompilationId() > 0) {
                                                addContent(p, episodes, hiddenEpisodes);
                                            } else {
                                                addContent(p, films, hiddenFilms);
                                            }
                                            break;
                                        // Season and collection purchases join series without
                                        // looking at the content's compilation fields.
                                        case SEASON:
                                        case COLLECTION:
                                            addContent(p, series, hiddenSeries);
                                            break;
                                        case BROADCAST:
                                            addContent(p, tvChannels, hiddenTvChannels);
                                            break;
                                        // Any other object type is dropped and appears in no
                                        // category.
                                        default:
                                            break;
                                    }
                                }
                            }

                            // The result order is always films, series, episodes, channels,
                            // whatever order the purchases arrived in. Each PurchaseData receives
                            // the same list instances filled above.
                            addIfNotEmpty(mStrings.getString(R.string.purchases_films), result, films, hiddenFilms);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_series), result, series, hiddenSeries);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_episodes), result, episodes, hiddenEpisodes);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_channels), result, tvChannels, hiddenTvChannels);
                            return result;
                        })
                );
    }

    /** The item's first purchase, or null. */
    private static IviPurchase firstPurchase(final PurchaseItem item) {
        return item.purchases == null || item.purchases.length == 0 ? null : item.purchases[0];
    }

    /**
     * Routes content into the active or hidden collection by whether its purchase has expired. Duplicates are skipped
     * with contains, which relies on IContent equality and scans the collection linearly.
     */
    public static void addContent(final PurchaseItem item,
                                  final Collection<IContent> objects,
                                  final Collection<IContent> hiddenObjects) {
        final IContent content = item.objectInfoContent;
        final IviPurchase purchase = firstPurchase(item);
        // A null purchase counts as active. doBusinessLogic never passes one, because it skips
        // items whose first purchase is null before calling here.
        if (purchase == null || !purchase.expired) {
            if (!objects.contains(content)) {
                objects.add(content);
            }
        } else if (!hiddenObjects.contains(content)) {
            hiddenObjects.add(content);
        }
    }

    /**
     * A category is added if either list has entries, so purchases that have all expired still
     * show. For example, one expired film yields a films entry with 0 active and 1 hidden item.
     */
    public static void addIfNotEmpty(final String categoryTitle,
                                     final Collection<PurchaseData> purchases,
                                     final List<IContent> activePurchases,
                                     final List<IContent> hiddenPurchases) {
        if (!activePurchases.isEmpty() || !hiddenPurchases.isEmpty()) {
            purchases.add(new PurchaseData(categoryTitle, activePurchases, hiddenPurchases));
        }
    }

    /**
     * Holds one category. Its lists are the references passed in, not copies, and every field
     * stays mutable after construction.
     */
    public static final class PurchaseData {
        public String title;
        public List<IContent> purchases;
        public List<IContent> hiddenPurchases;

        public PurchaseData(String title, List<IContent> purchases, List<IContent> hiddenPurchases) {
            this.title = title;
            this.purchases = purchases;
            this.hiddenPurchases = hiddenPurchases;
        }
    }
}
