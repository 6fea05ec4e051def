package ru.valvonex.models.content;

import ru.valvonex.models.billing.ProductOptions;

/**
 * What a collection's bundle screen and purchase dialogs hold besides its CollectionInfo: the
 * collection id, the app version it was asked with, and the product options that
 * LoaderProductOptionsCollection loads for it (null until loaded).
 */
public class CollectionExtraInfo {
    public int id;
    public int appVersion;
    public ProductOptions productOptions;

    public int getId() {
        return id;
    }

    public ProductOptions getProductOptions() {
        return productOptions;
    }
}
