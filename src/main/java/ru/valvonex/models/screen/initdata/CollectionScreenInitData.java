package ru.valvonex.models.screen.initdata;

/**
 * CollectionScreenInitData as its object map (ru.valvonex.processor.CollectionScreenInitDataObjectMap) reads and writes it.
 */
public class CollectionScreenInitData extends ScreenInitData {
    public int collectionId;
    public java.util.Map<String, String> extendParams;
}
