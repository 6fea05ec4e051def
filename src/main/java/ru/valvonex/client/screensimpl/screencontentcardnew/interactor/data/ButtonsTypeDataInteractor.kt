/*
 * Chooses the content card's button type from DRM availability, fake params and purchases, emits
 * it as a one-value flow, and caches it in type when the flow is collected.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.extensions.content.isUnavailableByDrm
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class ButtonsTypeDataInteractor @Inject constructor(
) {
    /**
     * Stays null until a load flow is collected; volatile so other threads see the latest cached
     * type.
     */
    @Volatile
    var type: Type? = null

    fun load(info: ContentCardInfo, params: ContentParams, options: ProductOptions): Flow<Type> =
        flowOf(
            when {
                info.model.isUnavailableByDrm() -> Type.UNAVAILABLE
                // Reached only when DRM does not block the content, since the first matching
                // branch wins.
                params.isFake && !ArrayUtils.notEmpty(options.purchases) -> Type.SUBSCRIBE
                else -> Type.HOMER
            }
        ).onEach {
            this.type = it
        }

    enum class Type {
        HOMER,
        SUBSCRIBE,
        UNAVAILABLE
    }
}
