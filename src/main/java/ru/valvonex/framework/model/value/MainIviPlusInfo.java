/*
 * Value holder of @Value fields with no explicit keys: a type number, two ShortContentInfo lists,
 * promos, and canLoadElse, which starts true.
 */
package ru.valvonex.framework.model.value;

public class MainIviPlusInfo extends BaseValue {
    @Value
    public boolean canLoadElse = true;

    @Value
    public int type;

    @Value
    public ShortContentInfo[] videosNew;
    @Value
    public ShortContentInfo[] videosPopular;

    @Value
    public Promo[] promos;
}
