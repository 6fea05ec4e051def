/*
 * Implemented by row views that fill themselves from an entity and the UiContext.
 */
package ru.valvonex.client.ui.adapters;

import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.ui.UiContext;

public interface IBindable {
     public void bindData(BaseEntity entity, UiContext uiContext);
 }
