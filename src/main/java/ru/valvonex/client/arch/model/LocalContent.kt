/*
 * Wraps an IContent as a LocalBaseModel and adds a mutable gridType, which defaults to 2.
 */
package ru.valvonex.client.arch.model

import ru.valvonex.models.content.IContent

class LocalContent(model: IContent, isEnabled: Boolean = true, isStub: Boolean = false, var gridType: Int = 2) :
    LocalBaseModel<IContent>(isEnabled, isStub, model)
