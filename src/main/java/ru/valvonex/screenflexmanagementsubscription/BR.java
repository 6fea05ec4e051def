package ru.valvonex.screenflexmanagementsubscription;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it; ids after those are the further properties
 * its bindings notify.
 */
public class BR {
    public static final int productOptionsState = 1;

    public static final int subscriptionState = 2;

    public static final int _all = 0;

}
