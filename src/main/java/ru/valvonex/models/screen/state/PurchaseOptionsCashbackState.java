package ru.valvonex.models.screen.state;

/**
 * PurchaseOptionsCashbackState as its object map (ru.valvonex.processor.PurchaseOptionsCashbackStateObjectMap) reads and writes it.
 */
public class PurchaseOptionsCashbackState extends ScreenState {
    public String cashbackInformer;
}
