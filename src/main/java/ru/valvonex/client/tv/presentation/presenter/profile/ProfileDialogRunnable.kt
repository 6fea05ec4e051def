package ru.valvonex.client.tv.presentation.presenter.profile

// 0 closes the fullscreen dialog, any other id shows the age confirmation dialog
class ProfileDialogRunnable internal constructor(private val presenter: ProfilePresenterImpl, private val classId: Int) : Runnable {
    /**
     * onStart posts id 1 at once and id 0 after 3000 ms on the main handler.
     */
    override fun run() {
        when (classId) {
            0 -> presenter.dialogNavigator.dismissDialog("fullscreen")
            else -> presenter.dialogNavigator.showSetAgeSuccessDialog()
        }
    }
}
