/*
 * Feeds a home-screen card: on update it requests the first items of a fixed collection and hands
 * each fresh result to BixbyCardUpdateConsumer, which fills the card through the manager. Taps on
 * the card come back as event strings in onReceiveEvent and are turned into deep-link intents.
 * buildIntentPath and formatMinutes are the helpers the consumer uses to build those events and
 * its duration labels.
 */
package ru.valvonex.client.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.sdk.spage.card.CardContentManager;
import com.samsung.android.sdk.spage.card.CardContentProvider;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.material.presenterimpl.collectionspage.RequestCollectionByOneData;
import ru.valvonex.client.material.presenterimpl.collectionspage.RequestCollectionByOneDataBuilder;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.utils.Assert;

public class BixbyCardContentProvider extends CardContentProvider {

    /**
     * Holds only the latest subscription; onUpdate disposes it before replacing it, so repeated
     * updates never leave an older subscription on this field.
     */
    public Disposable mRequest;
    @Override
    public void onEnabled(final Context context, final int[] cardIds) {
    }

    @Override
    public void onUpdate(final Context context, final CardContentManager manager, final int[] cardIds) {
        for (final int cardId : cardIds) {
            // Only the card whose id equals this layout resource id is handled; other ids are
            // ignored.
            if (cardId == R.layout.bixby_widget_view) {

                // From 0 to 2 targets the three slots the consumer fills, though the consumer
                // still checks that at least three items arrived.
                final RequestCollectionByOneData param = new RequestCollectionByOneDataBuilder()
                        .setAppVersion(AppConfiguration.getAppVersion())
                        .setFrom(0)
                        .setTo(2)
                        .setScenario("MAIN_PAGE")
                        .setCategory(-1)
                        .setPaidTypesIndex(-1)
                        .setCollectionSortType("relevance")
                        .setCatalogSort("relevance")
                        .setPageSize(10)
                        .setCompilationId(4655)
                        .setPurchasable(false)
                        .createRequestCollectionByOneData();

                RxUtils.disposeSubscription(mRequest);
                // Failed results, results that are not new data, and data equal to an earlier
                // emission are all dropped, so the card is rewritten only when the collection data
                // changes. Errors go to Assert.fail.
                mRequest = Requester.getCollectionsByOneRx(
                        param.getAppVersion(), param.getFrom(), param.getTo(), param.getScenario(), param.getCollectionSortType().toString(),
                        param.getCategory(), param.getGenres(), null, CacheManager.getInstance(),
                        param.getCatalogSort(), param.getPageSize(), param.getContentId(), param.getCompilationId(), param.isPurchasable()
                )
                        .filter(RequestResult::isSuccess)
                        .filter(RequestResult::isNewData)
                        .distinct(RequestResult::getData)
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(new BixbyCardUpdateConsumer(this, cardId, context, manager), Assert::fail);
            }
        }
    }

    @Override
    public void onDisabled(final Context context, final int[] cardIds) {
    }

    @Override
    public void onReceiveEvent(final Context context, final CardContentManager manager, final int cardId, final String event) {
        // The app start source and medium are recorded before the launch below.
        GrootHelper.setAppStartParam("$g_source", "bixby");
        GrootHelper.setAppStartParam("$g_medium", "partnership");

        String action;

        // The open-app event maps to the index deep link. Any other event is used as the URI
        // itself, which is how the movie and compilation paths from buildIntentPath are opened.
        switch (event) {
            case "OPEN_APP_FROM_WIDGET":
                action = "ruiviclient://index/";
                break;
            default:
                action = event;
                break;
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a plain Context
        // rather than an Activity.
        context.startActivity(new Intent().setData(Uri.parse(action)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final String buildIntentPath(final int contentId, final boolean isSerial) {
        // isSerial picks the compilation path over the movie path; for example, id 15 with
        // isSerial true gives the compilation open path ending in 15.
        return String.format(Locale.getDefault(), isSerial ? "ruiviclient://compilation/open/%d" : "ruiviclient://movie/open/%d", contentId);
    }
    public final String formatMinutes(final int duration_minutes) {
        // Formats hours and zero-padded minutes with the seconds fixed at 00; for example, 125
        // gives 2:05:00.
        return String.format(Locale.getDefault(), "%d:%02d:00", duration_minutes / 60, duration_minutes % 60);
    }
}
