package ru.valvonex.client.screensimpl.profile.interactor

import javax.inject.Inject

import androidx.annotation.StringRes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.checkIsTurkDizi
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.AppConfiguration.FeatureToggles.Toggle
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.ProfileTileType.ABOUT
import ru.valvonex.models.ProfileTileType.DEVELOPER
import ru.valvonex.models.ProfileTileType.HELP
import ru.valvonex.models.ProfileTileType.LOGIN_BY_CODE
import ru.valvonex.models.ProfileTileType.MY_ACCOUNTS
import ru.valvonex.models.ProfileTileType.PAYMENT_METHODS
import ru.valvonex.models.ProfileTileType.RECEIPTS
import ru.valvonex.models.ProfileTileType.SETTINGS
import ru.valvonex.models.ProfileTileType.USER_DEVICES
import ru.valvonex.screenprofile.R
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class TileListInteractor @Inject constructor(
    private val userController: UserController,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val resourceWrapper: ResourcesWrapper,
                   abTestsManager: AbTestsManager,
    private val appStatesGraph: AppStatesGraph,
) : FlowInteractor<Unit, List<TileListInteractor.TileItem>> {

    @Volatile
    private var isEnableDevMode: Boolean = GeneralConstants.DevelopOptions.sIsUiTests

    @Volatile
    internal var tileItems: List<TileItem> = emptyList()

    private suspend fun createMobileTiles(): List<TileItem> {
        val isTurkDizi = appStatesGraph.checkIsTurkDizi()
        // Each tile type is added at most once, so the entry count is an upper bound on the
        // capacity.
        val tiles = ArrayList<TileItem>(ProfileTileType.entries.size)

        if (Toggle.SHARE_SUBS_FEATURE.isOn && userController.isCurrentUserIvi()) {
            tiles.add(TileItem(R.string.profile_children_accounts, "avatar_32", MY_ACCOUNTS))
        }
        if (userController.isCurrentUserIvi()) {
            tiles.add(TileItem(R.string.profile_my_devices, "anyDev_32", USER_DEVICES))
        }

        // Payment methods are hidden only for a non-ivi user on TurkDizi.
        if (!isTurkDizi || userController.isCurrentUserIvi()) {
            tiles.add(TileItem(R.string.profile_payment_methods, "card_32", PAYMENT_METHODS))
        }

        if (!isTurkDizi) {
            tiles.add(TileItem(R.string.profile_authorization_in_tv, "smartTv_32", LOGIN_BY_CODE))
        }
        if (userController.isCurrentUserIvi() && !userController.isActiveProfileChild) {
            // TurkDizi gets the lira invoice icon.
            val receiptsIcon = if (isTurkDizi) "invoice_lira_32" else "invoice_32"
            tiles.add(TileItem(R.string.profile_purchase_history, receiptsIcon, RECEIPTS))
        }

        // Settings is dropped only when the share-subs toggle is on, the user is ivi and the
        // window is narrower than 600dp.
        if (Toggle.SHARE_SUBS_FEATURE.isOff || !userController.isCurrentUserIvi()
            || ScreenUtils.isWindowWidth600dp(resourceWrapper)
        ) {
            tiles.add(TileItem(R.string.profile_settings, "settings_32", SETTINGS))
        }

        // Help and About are always present. The order of the adds is the order of the tiles.
        tiles.add(TileItem(R.string.support, "support_32", HELP))
        tiles.add(TileItem(R.string.about, "about_32", ABOUT))
        if (isEnableDevMode || userController.isDebug) {
            tiles.add(TileItem(R.string.profile_developer_menu, "developer_32", DEVELOPER))
        }

        return tiles
    }

    /**
     * The list is rebuilt on every collection and stored in tileItems before it is emitted.
     */
    override fun doBusinessLogic(params: Unit): Flow<List<TileItem>> = flow {
        val result = createMobileTiles()
        tileItems = result
        emit(result)
    }

    class TileItem(
        @StringRes val titleRes: Int,
        val iconStr: String,
        val tileType: ProfileTileType,
    )

}
