/*
 * Keeps the items in a plain list and inflates one layout for every row. The view holder caches
 * its child views by id and routes child clicks back through its adapter. That back reference is
 * set in onCreateViewHolder, and it is how addOnClickListener reaches the adapter's listener.
 */
package app.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A single-layout RecyclerView adapter: each item is bound by convert(holder, item). A bind that
 * comes with payloads (notifyItemChanged(position, payload)) passes them in holder.getPayloads(),
 * so convert can update part of the row. Children registered with addOnClickListener report to
 * the OnItemChildClickListener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position);
    }

    public int layoutResId;
    public List<T> data = new ArrayList<>();
    public OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void convert(VH holder, T item);

    public void setNewData(List<T> list) {
        // The given list is kept as is, not copied, so later changes to it show after the next
        // notify; null becomes an empty list.
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions give null rather than throwing, so convert may receive null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // This back reference is what lets addOnClickListener find onItemChildClickListener later.
        holder.adapter = this;
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Reset so convert does not see payloads left over from an earlier partial bind.
        holder.payloads = Collections.emptyList();
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView binds through this form, passing an empty list for a full bind and the
        // notifyItemChanged payloads otherwise.
        holder.payloads = payloads;
        convert(holder, getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        List<Object> payloads = Collections.emptyList();
        BaseRecyclerAdapter<?, ?> adapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // Each id is looked up in the row once and reused on later binds.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        /** The payloads of the current bind; empty for a full bind. */
        public List<Object> getPayloads() {
            return payloads;
        }

        public ViewHolder addOnClickListener(int id) {
            // Replaces any click listener already on that child; calling this on each bind just
            // sets it again.
            getView(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows any moves since the bind.
                    // NO_POSITION, which occurs during a pending update or after removal, is
                    // ignored.
                    int position = getAdapterPosition();
                    if (adapter != null && adapter.onItemChildClickListener != null
                            && position != RecyclerView.NO_POSITION) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                }
            });
            return this;
        }
    }
}
