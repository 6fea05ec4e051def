package ru.valvonex.client.appcore.entity

import ru.valvonex.models.content.IContent

/**
 * Интерфейс контроллера, который отправляет шаринг контента.
 */
interface ShareContentController {

    /**
     * isWithTitle picks the message text with or without the content title.
     */
    fun share(content: IContent, isWithTitle: Boolean)

    /**
     * Метод для шаринга только ссылки.
     */
    fun shortShare(content: IContent)
}
