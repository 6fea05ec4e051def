/*
 * Fills a NotificationsState with factory stubs in three sections (system, stories and regular)
 * and then hands it to the presenter. The window width sets how many regular stubs there are and
 * their view types.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.factory.NotificationStateFactory
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.models.screen.state.NotificationsState
import ru.valvonex.utils.ScreenUtils

/*
Отдаёт стейт в зависимости от наличия/отсутствия пушей.
1. Если пушей нет, отдаёт стейт загрузки с заглушками.
2. Если пуши есть, ничего не делает.
* */
internal class GetStateBlock(private val presenter: NotificationsScreenPresenter) {
    suspend operator fun invoke() {
        // A non-empty content list means real notifications exist, so no state is fired at all.
        if (presenter.notificationsInteractor.content.isEmpty()) {
            // A window-width check against 600dp picks which regular stub set is built below.
            val isTwoColumnMode = ScreenUtils.isWindowWidth600dp(presenter.resources)
            val state = NotificationsState().apply {
                setLoading(true)
                // Scrolling stays off while only stubs are shown.
                setCanScroll(false)
                setSystemNotifications(
                    arrayOf(
                        NotificationStateFactory.createStub().apply {
                            setUniqueId(0)
                            // The key's leading digit marks the section (0 system, 1 stories, 2
                            // regular), so keys never clash across sections.
                            setRecomposeKey("0_0")
                        }
                    )
                )
                setStoryNotifications(
                    Array(3) { i ->
                        NotificationStateFactory.createStub().apply {
                            // Offsets i + 1 give +1, +2 and +3 for i = 0..2, which keeps story ids
                            // apart from the regular stubs' offsets 4 to 6.
                            setUniqueId(getUniqueId() + i + 1)
                            // Story keys run 1_0, 1_1 and 1_2.
                            setRecomposeKey("1_$i")
                        }
                    }
                )
                //В двухколоночном режиме заглушек обычных нотификаций три, иначе две
                if (isTwoColumnMode) {
                    setNotifications(
                        arrayOf(
                            NotificationStateFactory.createStub().apply {
                                setUniqueId(getUniqueId() + 4)
                                setRecomposeKey("2_1")
                                // The wider layout gets two medium stubs followed by one small
                                // one.
                                setViewType(SuperPullNotificationTypeEnum.REGULAR_MEDIUM)
                            },
                            NotificationStateFactory.createStub().apply {
                                // This stub takes offset 6 while the small stub below takes 5, the
                                // same offset the narrow layout's small stub uses.
                                setUniqueId(getUniqueId() + 6)
                                setRecomposeKey("2_2")
                                setViewType(SuperPullNotificationTypeEnum.REGULAR_MEDIUM)
                            },
                            NotificationStateFactory.createStub().apply {
                                setUniqueId(getUniqueId() + 5)
                                setRecomposeKey("2_3")
                                setViewType(SuperPullNotificationTypeEnum.REGULAR_SMALL)
                            }
                        )
                    )
                } else {
                    setNotifications(
                        arrayOf(
                            NotificationStateFactory.createStub().apply {
                                setUniqueId(getUniqueId() + 4)
                                setRecomposeKey("2_1")
                                // The narrow layout gets one medium and one small stub, with
                                // offsets 4 and 5.
                                setViewType(SuperPullNotificationTypeEnum.REGULAR_MEDIUM)
                            },
                            NotificationStateFactory.createStub().apply {
                                setUniqueId(getUniqueId() + 5)
                                setRecomposeKey("2_2")
                                setViewType(SuperPullNotificationTypeEnum.REGULAR_SMALL)
                            }
                        )
                    )
                }
            }
            // The state is fired only once it is fully assembled, so the screen receives all stubs
            // in a single update.
            presenter.fireState(state)
        }
    }
}
