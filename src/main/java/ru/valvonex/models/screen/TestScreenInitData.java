/*
 * Screen input holding a single Content item in mContent.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.Content;
import ru.valvonex.processor.Value;

public class TestScreenInitData extends ScreenInitData {
    @Value
    public Content mContent;
}
