package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BankInfo as its object map (ru.valvonex.processor.BankInfoObjectMap) reads and writes it.
 */
public class BankInfo extends BaseValue {
    public String backside;
    public String grad_end;
    public String grad_start;
    public String ink_color;
    public String logo_url;
    public String title;
    public String type_logo;
}
