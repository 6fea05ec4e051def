/*
 * Reports a dismissal of the super VPK offer to analytics as back or cancel, chosen by classId;
 * contentId, ruleId and title must all be non-null or invoke throws.
 */
package ru.valvonex.client.player.informer

internal class SvpkOfferLambda(
    private val interactor: SvpkInformerInteractor,
    private val contentId: Int?,
    private val title: String?,
    private val ruleId: Int?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // 0 reports "back", any other id reports "cancel"
        when (classId) {
            0 -> interactor.rocketInteractor.svpkOfferBack(contentId!!, ruleId!!, title!!)
            else -> interactor.rocketInteractor.svpkOfferCancel(contentId!!, ruleId!!, title!!)
        }
    }
}
