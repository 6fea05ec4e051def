package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LandingInformerModel as its object map (ru.valvonex.processor.LandingInformerModelObjectMap) reads and writes it.
 */
public class LandingInformerModel extends BaseValue {
    public String color;
    public String hru;
    /** Empty without an informer: the screens read it as non-null (model.text.isNotEmpty()). */
    public String text = "";

    public LandingInformerModel() {
    }

    public LandingInformerModel(String text, String hru, String color) {
        this.text = text;
        this.hru = hru;
        this.color = color;
    }
}
