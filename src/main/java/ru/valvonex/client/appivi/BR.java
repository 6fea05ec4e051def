package ru.valvonex.client.appivi;

/**
 * Binding variable ids of the app module. viewModel is the variable the TV billing template
 * binding is handed (CardBillingFragment); its id follows the 78 names of
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
    public static final int viewModel = 78;
}
