/*
 * An adapter that binds each IdNameItem to an item_label chip. getSelectedIds reads the adapter's
 * current data rather than any separate selection, so every label shown counts as selected.
 */
package app.main.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import java.util.ArrayList;

import app.data.model.IdNameItem;

/**
 * The labels a user has chosen, shown as chips; getSelectedIds gives their ids.
 */
public class LabelAdapter extends BaseQuickAdapter<IdNameItem, BaseViewHolder> {

    public LabelAdapter() {
        super(R.layout.item_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdNameItem item) {
        helper.setText(R.id.tv_label, item.name);
    }

    /** The ids of the labels shown, in their order. */
    public ArrayList<String> getSelectedIds() {
        // Returns a new list each time, in data order; with no data it returns an empty list.
        ArrayList<String> ids = new ArrayList<>();
        for (IdNameItem item : getData()) {
            ids.add(item.id);
        }
        return ids;
    }
}
