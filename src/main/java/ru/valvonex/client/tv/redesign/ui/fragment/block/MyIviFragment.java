/*
 * Page-type-1 variant of the blocks screen; its arguments carry no "key_category", so the module
 * receives -1.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.block;

import android.os.Bundle;

public class MyIviFragment extends BlocksFragment {
    public static BlocksFragment newInstance(int width) {
        Bundle args = new Bundle();
        args.putInt("page_type", 1);
        args.putInt("column_width", width);

        MyIviFragment instance = new MyIviFragment();
        instance.setArguments(args);

        return instance;
    }

}
