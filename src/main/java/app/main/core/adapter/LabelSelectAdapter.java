/*
 * An adapter that binds IdNameItems to item_label chips and keeps a list of selected ids. Each
 * bind sets the chip's selected state from that list and installs a tap listener that toggles the
 * item's id in it. setSelectedIds and getSelectedIds share the same list object with the caller.
 */
package app.main.core.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.peita.R;

import java.util.ArrayList;

import app.data.model.IdNameItem;

/**
 * The labels one can choose, shown as chips; a tap selects or unselects a label. The selected
 * ids are kept in the order they were chosen.
 */
public class LabelSelectAdapter extends BaseQuickAdapter<IdNameItem, BaseViewHolder> {
    /**
     * Appended to on each new selection, which is why the ids stay in the order they were chosen.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public LabelSelectAdapter() {
        super(R.layout.item_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IdNameItem item) {
        final TextView label = helper.getView(R.id.tv_label);
        label.setText(item.name);
        // Rows are recycled, so each bind resets the chip's state from the id list instead of
        // keeping the old view's state.
        label.setSelected(selectedIds.contains(item.id));
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns true when the id was already present, so a tap on a selected chip
                // unselects it. For example, with ["3"] selected, tapping 3 leaves [] and tapping
                // 5 gives ["3","5"].
                if (!selectedIds.remove(item.id)) {
                    selectedIds.add(item.id);
                }
                // Reads the state back from the list, so the chip always matches it.
                label.setSelected(selectedIds.contains(item.id));
            }
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later taps change that list. It does
     * not rebind the rows already shown.
     */
    public void setSelectedIds(ArrayList<String> ids) {
        selectedIds = ids;
    }

    /**
     * Returns the same list this adapter edits, not a copy.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }
}
