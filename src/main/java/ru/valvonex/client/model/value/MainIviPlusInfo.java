/*
 * Holds the contents of a main screen: carousel promos, lists of new and popular videos, whether
 * more items can be loaded, and the catalog type. catalogType starts out null until it is set.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Value;

public class MainIviPlusInfo extends BaseValue
{
    @Value
    //Список промо-изображений для карусели
    public Promo[] promos;
    /**
     * Список новинок(видео)
     */
    @Value
    public ShortContentInfo[] videosNew;
    /**
     * Список раздела "Популярное"(видео)
     */
    @Value
    public ShortContentInfo[] videosPopular;

    @Value
    public boolean canLoadElse = true;

    @Value
    public CatalogInfo.CatalogType catalogType;

    public MainIviPlusInfo()
    {
    }
}
