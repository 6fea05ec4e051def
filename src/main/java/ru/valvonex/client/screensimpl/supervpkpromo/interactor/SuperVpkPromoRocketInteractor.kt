package ru.valvonex.client.screensimpl.supervpkpromo.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Интерактор для отправки аналитики (Rocket) по SUPER VPK экрану.
 *
 * Создает страницу и секцию аналитики с данными из [SuperVpkInitData].
 * Если экран открыт из фонового состояния, добавляет родительский элемент wakeup.
 * @property mRocket Центр аналитики для отправки событий.
 */
@BasePresenterScope
public class SuperVpkPromoRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
) : BaseScreenRocketInteractor<SuperVpkInitData>(
    mRocket
) {

    override fun provideRocketPage(): RocketUIElement {
        // The page type is always main_page, whatever the init data holds.
        return RocketUiFactory.justType(UIType.main_page)
    }

    override fun provideRocketSection(): RocketUIElement {
        // With no notification, the rule id falls back to -1 and the title is null.
        return RocketUiFactory.superVpk(
            initData.notification?.ruleId ?: -1,
            "fullscreen_content",
            initData.notification?.data?.title,
        )
    }

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        // Only an explicit true counts; a null notification or null flag gives no wakeup parent.
        return if (initData.notification?.fromBackground == true) {
            arrayOf(
                RocketUiFactory.justType(UIType.wakeup)
            )
        } else {
            null
        }
    }

    /**
     * The promo's primary button (rule id and communication type of the notification, as the other
     * super VPK screens report it) under the section and its parents.
     */
    fun sendPrimaryButtonClickRocketEvent(buttonTitle: String) {
        mRocket.click(
            RocketUiFactory.primaryButtonSuperVpk(
                initData.notification?.ruleId ?: -1,
                initData.notification?.communicationType?.token,
                buttonTitle,
            ),
            getSection(),
            *(getPopupParents() ?: emptyArray())
        )
    }

    companion object
}
