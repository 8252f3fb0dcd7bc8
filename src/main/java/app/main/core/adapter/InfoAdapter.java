/*
 * An adapter that binds each KeyValueItem to one item_info row. Its name goes in the name view and
 * its value in the value view.
 */
package app.main.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import app.data.model.KeyValueItem;

/**
 * A profile's info rows (height, job, …), one row each: the name and its value.
 */
public class InfoAdapter extends BaseQuickAdapter<KeyValueItem, BaseViewHolder> {

    public InfoAdapter() {
        // Every row uses the item_info layout.
        super(R.layout.item_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueItem item) {
        // A null name or value is handed to setText as is.
        helper.setText(R.id.tv_info_name, item.name);
        helper.setText(R.id.tv_info_value, item.value);
    }
}
