/*
 * Defines the "watchcontent_click" content event, which adds no properties beyond those
 * GrootContentData writes.
 */
package ru.valvonex.framework.model.groot;

/**
 * Нажатие на кнопку "Смотреть".
 */
public class GrootWatchContentClickData extends GrootContentData {

    public GrootWatchContentClickData(int appVersionCode, int subsite_id, GrootContentContext contentContext) {
        super("watchcontent_click", appVersionCode, subsite_id, contentContext);
    }
}
