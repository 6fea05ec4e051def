/*
 * Builds the list of feature rows shown as subscription advantages, using one of two fixed
 * layouts. The layout depends on whether the A/B test group LANDING_WEB_TABLE_GROUP_2 is active.
 * Each row is a FeatureLandingModel with a small icon and a title from string resources, plus
 * either a subtitle with a left/right icon pair, a left/right icon pair alone, or a left/right
 * title pair. The list is built eagerly when `buildUseCaseObservable` runs, not on subscription.
 * It is emitted once, and the argument is ignored.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.FeatureLandingModel;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class GetSubscriptionAdvantagesUseCase extends UseCase {

    /**
     * Queried once per build, to pick between the two row layouts.
     */
    private final AbTestsManager mAbTestsManager;
    /**
     * Resolves string resource ids to text while the rows are built. Text therefore reflects the
     * resources at build time.
     */
    private final StringResourceWrapper mStrings;

    public GetSubscriptionAdvantagesUseCase(final PostExecutionThread postExecutionThread,
                                            final AbTestsManager abTestsManager,
                                            final StringResourceWrapper strings) {
        super(postExecutionThread);
        mAbTestsManager = abTestsManager;
        mStrings = strings;
    }

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // Declared final and assigned exactly once in each branch. That guarantees the list exists
        // before `Observable.just`.
        final List<FeatureLandingModel> featuresList;

        // When the group is active, the list gets 7 rows: catalog, no ads, quality, download, TV
        // channels, language, gifts. Otherwise it gets 8 rows.
        if (mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.LANDING_WEB_TABLE_GROUP_2)) {
            featuresList = new ArrayList<>();
            // A fresh Builder is created for every row. Fields set for one row, such as a
            // subtitle, therefore never leak into the next.
            FeatureLandingModel.Builder bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_catalogadd_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_catalog_1_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_catalog_1_subtitle);
            // Icon-style rows set both side icons. Title-style rows set `mLeftTitle` and
            // `mRightTitle` instead, and no row sets both pairs.
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            // This row has no subtitle, only a title and the icon pair.
            bArray.mIcon = R.drawable.ui_kit_noads_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_no_ads_title);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_quality_16_red;
            // The quality row is title-style: side titles, no side icons and no subtitle.
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_quality_title);
            bArray.mLeftTitle = mStrings.getString(R.string.landing_advantages_quality_left_title);
            bArray.mRightTitle = mStrings.getString(R.string.landing_advantages_quality_right_title);
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_download_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_download_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_download_subtitle);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_tvchannels_16_red;
            // The TV channels row is also title-style, like the quality row.
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_tv_channels_title);
            bArray.mLeftTitle = mStrings.getString(R.string.landing_advantages_tv_channels_left_title);
            bArray.mRightTitle = mStrings.getString(R.string.landing_advantages_tv_channels_right_title);
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_langoriginal_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_lang_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_lang_subtitle);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_gift_16_red;
            // The group-2 variant uses the `_1` gifts text and ends the list at 7 rows.
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_gifts_1);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());
        } else {
            // The default variant matches group 2 except in three places: the catalog uses `_2`
            // strings, a films-discount row is inserted second, and the gifts row uses `_2` text.
            // That gives 8 rows.
            featuresList = new ArrayList<>();
            FeatureLandingModel.Builder bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_catalogadd_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_catalog_2_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_catalog_2_subtitle);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            // The films-discount row appears only in this branch.
            bArray.mIcon = R.drawable.ui_kit_films_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_films_discount);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_noads_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_no_ads_title);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_quality_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_quality_title);
            bArray.mLeftTitle = mStrings.getString(R.string.landing_advantages_quality_left_title);
            bArray.mRightTitle = mStrings.getString(R.string.landing_advantages_quality_right_title);
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_download_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_download_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_download_subtitle);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_tvchannels_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_tv_channels_title);
            bArray.mLeftTitle = mStrings.getString(R.string.landing_advantages_tv_channels_left_title);
            bArray.mRightTitle = mStrings.getString(R.string.landing_advantages_tv_channels_right_title);
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_langoriginal_16_red;
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_lang_title);
            bArray.mSubtitle = mStrings.getString(R.string.landing_advantages_lang_subtitle);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

            bArray = new FeatureLandingModel.Builder();
            bArray.mIcon = R.drawable.ui_kit_gift_16_red;
            // The `_2` gifts text closes the 8-row default list.
            bArray.mTitle = mStrings.getString(R.string.landing_advantages_gifts_2);
            bArray.mLeftIcon = R.drawable.ui_kit_success_20_green;
            bArray.mRightIcon = R.drawable.ui_kit_no_20_axum;
            featuresList.add(bArray.build());

        }
        // `Observable.just` emits the prebuilt list once and then completes. Every subscriber to
        // this observable receives the same list instance.
        return Observable.just(featuresList);
    }
}
