/*
 * Maps long-click menu inputs to navigator calls by registering one handler per input class when
 * the interactor is constructed. A light content item opens the content screen inside a single
 * navigator transaction, and a share event asks the navigator to share that event's content. A
 * full card first closes the current fragment and then opens the content screen for that card.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.longclickcontent.event.ShareContextMenuClickEvent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.LightContent

class LongClickContentNavigationInteractor @Inject
constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(LightContent::class.java, InputHandler { lightContent: LightContent ->
            mNavigator.doInOneTransaction { nav -> with(nav) {
                mNavigator.showContentScreen(
                    // The light form of the factory; the long-click menu holds one item, so no
                    // swipe context.
                    ContentCardScreenInitDataFactory.create(
                        lightContent,
                        emptyArray()
                    )
                )
            }}
        })
        // The event's content may be null, because its field defaults to null, and it is passed on
        // unchanged.
        registerInputHandler(
            ShareContextMenuClickEvent::class.java,
            InputHandler { event: ShareContextMenuClickEvent ->
                mNavigator.shortShareContent(
                    event.content
                )
            })
        registerInputHandler(
            FilmSerialCardContent::class.java,
            InputHandler { content: FilmSerialCardContent ->
                mNavigator.closeCurrentFragment()
                // Unlike the light-item handler, this one uses the one-argument factory form, and
                // no single transaction wraps the close and the show.
                val initData = ContentCardScreenInitDataFactory.create(
                    content
                )
                mNavigator.showContentScreen(initData)
            })
    }
}
