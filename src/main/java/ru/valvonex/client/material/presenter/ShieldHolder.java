package ru.valvonex.client.material.presenter;

/**
 * Declares visibility, text-resource, empty-text and background operations for a shield label.
 */
public interface ShieldHolder {

    void setVisible(boolean b);

    void setText(int resId);

    void setEmptyText();

    void setBackground(int resId);
}
