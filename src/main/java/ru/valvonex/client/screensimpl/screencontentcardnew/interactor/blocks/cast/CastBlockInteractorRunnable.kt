/*
 * classId picks one of two roles: 0, posted by setContentData to the UI thread, stores a role-1
 * copy as castBehaviour and installs it on the button when cast is restricted; 1 is the behaviour
 * the button runs.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast

import ru.valvonex.models.content.FilmSerialCardContent

class CastBlockInteractorRunnable(
    private val interactor: CastBlockInteractor,
    private val content: FilmSerialCardContent,
    private val classId: Int
) : Runnable {
    override fun run() {
        if (classId == 0) {
            interactor.castBehaviour = CastBlockInteractorRunnable(interactor, content, 1)
            interactor.castButton?.setCustomBehaviourRunnable(
                when {
                    !interactor.isCastRestricted -> null
                    interactor.castUiSdkHelper.isAtvAppConnected -> null
                    else -> interactor.castBehaviour
                }
            )
        } else {
            // The warning, carrying this content, appears only while cast is restricted, no ATV
            // app is connected and the helper reports no connection; otherwise the custom
            // behaviour is removed.
            if (interactor.isCastRestricted && !interactor.castUiSdkHelper.isAtvAppConnected && !interactor.castUiSdkHelper.hasConnection()) {
                this.interactor.navigator.showRemoteWarning(this.content, false)
            } else {
                this.interactor.castButton?.setCustomBehaviourRunnable(null)
            }
        }
    }
}
