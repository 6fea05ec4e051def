package ru.valvonex.client.appcore.interactor.billing;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.constants.Constants;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Groups the user's purchases into titled categories of active and hidden content, requested after
 * version info is available.
 */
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

    @Override
    public Observable<List<PurchaseData>> doBusinessLogic(Void aVoid) {
        return mRunner.fromVersion()
                .flatMap(versionInfo -> mBillingRepository.getPurchases()
                        .map(purchases -> {
                            final List<PurchaseData> result = new ArrayList<>();

                            final List<IContent> films = new ArrayList<>();
                            final List<IContent> hiddenFilms = new ArrayList<>();

                            final List<IContent> series = new ArrayList<>();
                            final List<IContent> hiddenSeries = new ArrayList<>();

                            final List<IContent> episodes = new ArrayList<>();
                            final List<IContent> hiddenEpisodes = new ArrayList<>();

                            final List<IContent> tvChannels = new ArrayList<>();
                            final List<IContent> hiddenTvChannels = new ArrayList<>();

                            // A null purchase list yields an empty result rather than an error.
                            if (purchases != null) {
                                for (final PurchaseItem p : purchases) {
                                    // Called before addContent reads objectInfoContent from the
                                    // item.
                                    p.updateContent();
                                    switch (p.object_type) {
                                        case Constants.OBJECT_TYPE_FILM:
                                            addContent(p, films, hiddenFilms);
                                            break;
                                        case Constants.OBJECT_TYPE_SERIAL:
                                            addContent(p, series, hiddenSeries);
                                            break;
                                        case Constants.OBJECT_TYPE_EPISODE:
                                            addContent(p, episodes, hiddenEpisodes);
                                            break;
                                        case Constants.OBJECT_TYPE_CHANNEL:
                                            addContent(p, tvChannels, hiddenTvChannels);
                                            break;
                                        // Plain videos and any unknown object types are dropped
                                        // and appear in no category.
                                        case Constants.OBJECT_TYPE_VIDEO:
                                        default:
                                            break;
                                    }
                                }
                            }

                            // Categories come out in this fixed order: films, series, episodes,
                            // channels. For example, one active and one hidden film and nothing
                            // else gives a one-element result titled with purchases_films.
                            addIfNotEmpty(mStrings.getString(R.string.purchases_films), result, films, hiddenFilms);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_series), result, series, hiddenSeries);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_episodes), result, episodes, hiddenEpisodes);
                            addIfNotEmpty(mStrings.getString(R.string.purchases_channels), result, tvChannels, hiddenTvChannels);
                            return result;
                        })
                );
    }

    /**
     * Routes content into the active or hidden collection by is_hidden. Duplicates are skipped
     * with contains, which relies on IContent equality and scans the collection linearly.
     */
    public static void addContent(final PurchaseItem item,
                                  final Collection<IContent> objects,
                                  final Collection<IContent> hiddenObjects) {
        final IContent content = item.objectInfoContent;
        if (!item.is_hidden) {
            if (!objects.contains(content)) {
                objects.add(content);
            }
        } else if (!hiddenObjects.contains(content)) {
            hiddenObjects.add(content);
        }
    }

    /**
     * Adds a category only if it has at least one active or hidden item. The lists are stored as
     * they are, not copied.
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
     * Mutable holder for one category. purchases and hiddenPurchases are the same list objects
     * built in doBusinessLogic.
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
