/*
 * Once version info arrives with a flow config, this schedules a new instance of itself as one
 * navigator transaction. That transaction's doAll passes the navigator and the queries to
 * mSuperVpkController.showSuperVpkOnFlow.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.flow.FlowScreenItemQuery

class UseCaseMapiAction1Lambda21(val owner: UseCaseMapiAction1, val queries: Array<out FlowScreenItemQuery>) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        owner.useCase.mSuperVpkController.showSuperVpkOnFlow(UseCaseMapiAction1Lambda29(navigator, queries))
    }

    override fun onVersionInfo(rating: Int, versionInfo: VersionInfo?) {
        // A null flow_config does nothing, and a null versionInfo throws at !!.
        if (versionInfo!!.parameters.flow_config != null) {
            owner.useCase.mNavigator.doInOneTransaction(UseCaseMapiAction1Lambda21(owner, queries))
        }
    }
}
