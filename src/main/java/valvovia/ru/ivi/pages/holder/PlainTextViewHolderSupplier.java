/*
 * Supplies a lazily created value for one of thirty branches, chosen by classId. Most branches
 * construct a new adapter for a particular block view holder, while others return a one-element
 * input-filter array, a fixed message string, a lowercase-key SoleaColors map, the
 * SoleaTypedItemKt graphics value, or Unit. Adapter branches construct a fresh instance on each
 * call, so separate invocations never share an adapter.
 */
package valvovia.ru.ivi.pages.holder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import ru.valvonex.client.screens.adapter.ModernCollectionAdapter;
import ru.valvonex.client.screens.adapter.PagesHorizontalCollectionAdapter;
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter;
import ru.valvonex.client.screensimpl.contentcard.adapter.HorizontalEpisodesAdapter;
import ru.valvonex.client.screensimpl.contentcard.adapter.MedallionsAdapter;
import ru.valvonex.client.screensimpl.contentcard.adapter.WatchAlsoAdapter;
import ru.valvonex.client.screensimpl.contentcard.holder.HorizontalEpisodesBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.LeftBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.MedallionsBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.RightBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.VerticalEpisodesBlockViewHolder;
import ru.valvonex.client.screensimpl.contentcard.holder.WatchAlsoBlockViewHolder;
import ru.valvonex.client.screensimpl.svpkinputs.factory.SvpkInputsStateFactory;
import ru.valvonex.dskt.generated.solea.SoleaColors;
import ru.valvonex.dskt.generated.solea.SoleaColorsKt;
import ru.valvonex.dskt.generated.solea.SoleaTypedItemKt;
import ru.valvonex.pages.adapter.BroadcastsAdapter;
import ru.valvonex.pages.adapter.FakeCollectionAdapter;
import ru.valvonex.pages.adapter.GenresAdapter;
import ru.valvonex.pages.adapter.MiniPromoAdapter;
import ru.valvonex.pages.adapter.ModernPromoAdapter;
import ru.valvonex.pages.adapter.ModernTop10Adapter;
import ru.valvonex.pages.adapter.NewContentAdapter;
import ru.valvonex.pages.adapter.PagesCollectionAdapter;
import ru.valvonex.pages.adapter.PersonAdapter;
import ru.valvonex.pages.adapter.PlainTextAdapter;
import ru.valvonex.pages.adapter.ProfileAvatarsAdapter;
import ru.valvonex.pages.adapter.PromoAdapter;
import ru.valvonex.pages.adapter.QuickLinksAdapter;
import ru.valvonex.pages.adapter.ThemeAdapter;
import ru.valvonex.pages.adapter.TvChannelsAdapter;
import ru.valvonex.pages.holder.BroadcastsBlockViewHolder;
import ru.valvonex.pages.holder.FakeCollectionBlockViewHolder;
import ru.valvonex.pages.holder.GenreBlockViewHolder;
import ru.valvonex.pages.holder.MiniPromoBlockViewHolder;
import ru.valvonex.pages.holder.ModernCollectionBlockViewHolder;
import ru.valvonex.pages.holder.ModernPromoBlockViewHolder;
import ru.valvonex.pages.holder.ModernTop10BlockViewHolder;
import ru.valvonex.pages.holder.NewContentBlockViewHolder;
import ru.valvonex.pages.holder.PagesCollectionBlockViewHolder;
import ru.valvonex.pages.holder.PagesCollectionHorizontalPostersBlockViewHolder;
import ru.valvonex.pages.holder.PersonBlockViewHolder;
import ru.valvonex.pages.holder.PlainTextViewHolder;
import ru.valvonex.pages.holder.ProfilesAvatarsBlockViewHolder;
import ru.valvonex.pages.holder.PromoBlockViewHolder;
import ru.valvonex.pages.holder.QuickLinksBlockViewHolder;
import ru.valvonex.pages.holder.SearchCollectionBlockViewHolder;
import ru.valvonex.pages.holder.SearchPersonBlockViewHolder;
import ru.valvonex.pages.holder.ThemeBlockViewHolder;
import ru.valvonex.pages.holder.TvChannelsBlockViewHolder;
import ru.valvonex.pages.holder.TvChannelsSingleCategoryBlockViewHolder;

public final class PlainTextViewHolderSupplier implements Function0 {
    /**
     * Values 0 to 28 pick a listed branch; any other value falls to the default.
     */
    public final int classId;

    public PlainTextViewHolderSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                int i = PlainTextViewHolder.$r8$clinit;
                return new PlainTextAdapter();
            }
            case 1: {
                int i = HorizontalEpisodesBlockViewHolder.$r8$clinit;
                return new HorizontalEpisodesAdapter();
            }
            case 2: {
                int i = LeftBlockViewHolder.$r8$clinit;
                // Left and right content-card blocks, cases 2 and 4, each get their own instance
                // of the same ContentCardBlocksAdapter class.
                return new ContentCardBlocksAdapter();
            }
            case 3: {
                int i = MedallionsBlockViewHolder.$r8$clinit;
                return new MedallionsAdapter();
            }
            case 4: {
                int i = RightBlockViewHolder.$r8$clinit;
                return new ContentCardBlocksAdapter();
            }
            case 5: {
                int i = VerticalEpisodesBlockViewHolder.$r8$clinit;
                // This branch yields an array holding one new EpisodeDescriptionInputFilter rather
                // than an adapter, so its caller must expect that type.
                return new VerticalEpisodesBlockViewHolder.EpisodeDescriptionInputFilter[]{new VerticalEpisodesBlockViewHolder.EpisodeDescriptionInputFilter()};
            }
            case 6: {
                int i = WatchAlsoBlockViewHolder.$r8$clinit;
                return new WatchAlsoAdapter();
            }
            case 7: {
                int i = SvpkInputsStateFactory.$r8$clinit;
                // The svpk inputs branch yields a constant message string instead of a new object.
                return "No notification in svpk inputs";
            }
            case 8: {
                Lazy lazy = SoleaColorsKt.KEY_TO_SOLEA_COLOR$delegate;
                Iterable values = SoleaColors.getEntries();
                // Capacity is sized from the entry count, falling back to 10 when the count is
                // unknown, and is never below 16; 5 entries give a computed 7 that is raised to
                // 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                // LinkedHashMap keeps the order in which getEntries yields the colours.
                Map linkedHashMap = new LinkedHashMap(mapCapacity);
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Locale.ROOT keeps the lowercasing independent of the device language. Two
                    // keys that differ only in case collapse to one, and the later entry wins.
                    String lowerCase = ((SoleaColors) next).getKey().toLowerCase(Locale.ROOT);
                    linkedHashMap.put(lowerCase, next);
                }
                return linkedHashMap;
            }
            case 9:
                // Delegates to the lambda that backs the ALL_GRAPHICS lazy value and returns
                // whatever it builds.
                return SoleaTypedItemKt.ALL_GRAPHICS_delegate$lambda$0();
            case 10:
                // This branch has no value to build and returns Kotlin's Unit.
                return Unit.INSTANCE;
            case 11: {
                int i = BroadcastsBlockViewHolder.$r8$clinit;
                return new BroadcastsAdapter();
            }
            case 12: {
                int i = FakeCollectionBlockViewHolder.$r8$clinit;
                return new FakeCollectionAdapter();
            }
            case 13: {
                int i = GenreBlockViewHolder.$r8$clinit;
                return new GenresAdapter();
            }
            case 14: {
                int i = MiniPromoBlockViewHolder.$r8$clinit;
                return new MiniPromoAdapter();
            }
            case 15: {
                int i = ModernCollectionBlockViewHolder.$r8$clinit;
                return new ModernCollectionAdapter();
            }
            case 16: {
                ModernPromoBlockViewHolder.Companion companion = ModernPromoBlockViewHolder.Companion;
                return new ModernPromoAdapter();
            }
            case 17: {
                int i = ModernTop10BlockViewHolder.$r8$clinit;
                return new ModernTop10Adapter();
            }
            case 18: {
                int i = NewContentBlockViewHolder.$r8$clinit;
                return new NewContentAdapter();
            }
            case 19: {
                int i = PagesCollectionBlockViewHolder.$r8$clinit;
                return new PagesCollectionAdapter();
            }
            case 20: {
                int i = PagesCollectionHorizontalPostersBlockViewHolder.$r8$clinit;
                return new PagesHorizontalCollectionAdapter();
            }
            case 21: {
                int i = PersonBlockViewHolder.$r8$clinit;
                return new PersonAdapter();
            }
            case 22: {
                int i = ProfilesAvatarsBlockViewHolder.$r8$clinit;
                return new ProfileAvatarsAdapter();
            }
            case 23: {
                int i = PromoBlockViewHolder.$r8$clinit;
                return new PromoAdapter();
            }
            case 24: {
                int i = QuickLinksBlockViewHolder.$r8$clinit;
                return new QuickLinksAdapter();
            }
            case 25: {
                int i = SearchCollectionBlockViewHolder.$r8$clinit;
                // The search collection block reuses PagesCollectionAdapter, the class case 19
                // also builds.
                return new PagesCollectionAdapter();
            }
            case 26: {
                int i = SearchPersonBlockViewHolder.$r8$clinit;
                // The search person block shares PersonAdapter with case 21.
                return new PersonAdapter();
            }
            case 27: {
                int i = ThemeBlockViewHolder.$r8$clinit;
                return new ThemeAdapter();
            }
            case 28: {
                int i = TvChannelsBlockViewHolder.$r8$clinit;
                return new TvChannelsAdapter();
            }
            // Covers 29 and any unlisted classId, and builds the same TvChannelsAdapter class as
            // case 28.
            default: {
                int i = TvChannelsSingleCategoryBlockViewHolder.$r8$clinit;
                return new TvChannelsAdapter();
            }
        }
    }
}
