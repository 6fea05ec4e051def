package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.Content;

/**
 * TestScreenInitData as its object map (ru.valvonex.processor.TestScreenInitDataObjectMap) reads and writes it.
 */
public class TestScreenInitData extends ScreenInitData {
    public Content mContent;
}
