/*
 * Builds the main menu items. Once the runner gives version values, it zips the pull-notification
 * count with the subscription info to decide whether the profile item shows a bulb. buildMenuItems
 * then assembles search, my-ivi, catalog, an optional TV channels item and profile, in that order.
 * If the zipped fetch fails, a default menu is emitted with TV channels shown, no seasonal icons
 * and no bulb.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.MenuTypes;
import ru.valvonex.client.utils.UserUtils;
import ru.valvonex.models.user.User;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.StringResourceWrapper;

public final class GetMenuUseCase extends UseCase {

    /**
     * Supplies every menu title and the fixed profile tracking title.
     */
    private final StringResourceWrapper mStrings;
    private final VersionInfoProvider.Runner mRunner;
    private final UserController mUserController;

    final NotificationsRepository mNotificationsRepository;
    final UserRepository mUserRepository;

    @Override
    public Observable buildUseCaseObservable(Object o) {
        // version.first goes to the subscription lookup, and version.second supplies the TV
        // channels and seasonal decoration flags.
        return mRunner.fromVersion()
            .flatMap(version -> {
                // zip emits only when both sources have emitted. The bulb is on when there are
                // unread notifications or a non-null purchase reports a subscription problem.
                final Observable<List<LocalMenuModel>> menuObservable = Observable.zip(
                    mNotificationsRepository.getPullNotificationsCount(),
                    mUserRepository.getSubscriptionInfo(version.first),
                    (notificationsCount, purchase) ->
                        buildMenuItems(version.second.tvchannels_enabled,
                            version.second.show_new_year_decoration,
                            notificationsCount.unread > 0 || (purchase != null && purchase.hasSubscriptionProblem())));
                // This fallback sits inside the flatMap, so it covers errors from the notification
                // and subscription fetches but not errors from fromVersion itself.
                return menuObservable
                    .onErrorResumeNext((Throwable throwable) -> Observable.just(buildMenuItems(true, false, false)));
            }, Integer.MAX_VALUE);
    }

    GetMenuUseCase(PostExecutionThread postExecutionThread,
                   VersionInfoProvider.Runner runner,
                   UserController userController,
                   StringResourceWrapper stringResourceWrapper,
                   NotificationsRepository notificationsRepository,
                   UserRepository userRepository) {
        super(postExecutionThread);
        this.mNotificationsRepository = notificationsRepository;
        this.mUserRepository = userRepository;
        this.mRunner = runner;
        this.mUserController = userController;
        this.mStrings = stringResourceWrapper;
    }

    /**
     * Returns four items, or five when tvChannelsEnabled is true. my-ivi is the only item marked
     * selected, and only the profile item can carry a bulb.
     */
    final List<LocalMenuModel> buildMenuItems(boolean tvChannelsEnabled, boolean isNewYearDecoration,
                                              boolean showNotificationsIcon) {
        final LocalMenuModel searchMenuModel = new LocalMenuModel.Builder()
            .id(MenuTypes.SEARCH)
            .icon(isNewYearDecoration ? R.drawable.ic_ny_search_32 : R.drawable.ui_kit_search_32_axum)
            .title(mStrings.getString(R.string.main_page_menu_search))
            .setHasBulb(false)
            .isSelected(false)
            .setRocketId("search")
            .build();

        final LocalMenuModel myIviMenuModel = new LocalMenuModel.Builder()
            .id(MenuTypes.MY_IVI)
            .icon(isNewYearDecoration ? R.drawable.ic_ny_home_32 : R.drawable.ui_kit_home_32_axum)
            .title(mStrings.getString(R.string.main_page_menu_my_ivi))
            .setHasBulb(false)
            .isSelected(true)
            .setRocketId("my_ivi")
            .build();

        final LocalMenuModel catalogMenuModel = new LocalMenuModel.Builder()
            .id(MenuTypes.CATALOG)
            .icon(isNewYearDecoration ? R.drawable.ic_ny_catalog_32 : R.drawable.ui_kit_catalog_32_axum)
            .title(mStrings.getString(R.string.main_page_menu_catalog))
            .setHasBulb(false)
            .isSelected(false)
            .setRocketId("catalog")
            .build();

        final LocalMenuModel tvChannelsMenuModel = new LocalMenuModel.Builder()
            .id(MenuTypes.TV_CHANNELS)
            .icon(isNewYearDecoration ? R.drawable.ic_ny_tvchanel_32 : R.drawable.ui_kit_tvchannels_32_axum)
            .title(mStrings.getString(R.string.main_page_menu_tv_channels))
            .setHasBulb(false)
            .isSelected(false)
            .setRocketId("tv_channels")
            .build();

        final User currentUser = mUserController.getCurrentUser();
        String menuTitle = UserUtils.getUserNameForProfile(currentUser);
        // fall back to e-mail, then phone number, then the generic profile title
        if (TextUtils.isEmpty(menuTitle)) {
            if (!TextUtils.isEmpty(currentUser.email)) {
                menuTitle = currentUser.email;
            } else if (!TextUtils.isEmpty(currentUser.msisdn)) {
                menuTitle = currentUser.msisdn;
            } else {
                menuTitle = mStrings.getString(R.string.main_page_menu_profile);
            }
        }
        // The visible title is user-specific, while the rocket title stays the fixed profile
        // string, so tracking sees one label for every user.
        final LocalMenuModel profileMenuModel = new LocalMenuModel.Builder()
            .id(MenuTypes.PROFILE)
            .icon(isNewYearDecoration ? R.drawable.ic_ny_profile_32 : R.drawable.ui_kit_avatar_32_axum)
            .title(menuTitle)
            .setHasBulb(showNotificationsIcon)
            .isSelected(false)
            .setRocketId("profile")
            .setRocketTitle(mStrings.getString(R.string.main_page_menu_profile))
            .build();

        final List<LocalMenuModel> menuList = new ArrayList<>();
        menuList.add(searchMenuModel);
        menuList.add(myIviMenuModel);
        menuList.add(catalogMenuModel);
        if (tvChannelsEnabled) {
            menuList.add(tvChannelsMenuModel);
        }
        menuList.add(profileMenuModel);

        return menuList;
    }
}
