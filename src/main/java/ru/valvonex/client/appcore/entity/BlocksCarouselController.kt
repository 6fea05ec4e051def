/*
 * Declares how a carousel block type stops being shown, either directly or through an Observable
 * of `Boolean`.
 */
package ru.valvonex.client.appcore.entity

import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.pages.BlocksCarouselItemType

@Keep
interface BlocksCarouselController {
    fun stopShow(blockType: BlocksCarouselItemType)
    fun stopShowWithErrorInformer(blockType: BlocksCarouselItemType): Observable<Boolean>
}
