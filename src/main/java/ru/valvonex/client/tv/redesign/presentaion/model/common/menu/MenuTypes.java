/*
 * Fixed set of ids that a LocalMenuModel carries in its id field.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common.menu;

public enum MenuTypes {
    SEARCH, MY_IVI, TV_CHANNELS, CATALOG, PROFILE
}
