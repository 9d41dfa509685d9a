// Stand-in for the maker's RecyclerView adapter base: a list of items, a holder kind per view type
// (onCreateItemHolder) and binding by item (onBindItem / bindData); holders find views by id; a row tap
// reaches the item click listener with the row's item and position.
package com.meituan.android.flight.reuse.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<H> {
    public List<T> items;
    private OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract H onCreateItemHolder(ViewGroup parent, int viewType);

    public void onBindItem(H holder, T item, int position) {
        bindData(holder, item, position);
    }

    public void bindData(H holder, Object item, int position) {
    }

    public int getItemType(int position) {
        return getViewType(position);
    }

    public int getViewType(int position) {
        return 0;
    }

    public View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public View inflateView(ViewGroup parent, int layout) {
        return inflate(parent, layout);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Replaces the rows with list and redraws. */
    public void setData(List<T> list) {
        this.items = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final H holder, int position) {
        onBindItem(holder, items.get(position), position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        itemClickListener.onClick(v, items.get(at), at);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, Object data, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public BaseViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public BaseViewHolder setTextColor(int id, int color) {
            ((TextView) getView(id)).setTextColor(color);
            return this;
        }

        public BaseViewHolder setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public BaseViewHolder setImageResource(int id, int res) {
            ((ImageView) getView(id)).setImageResource(res);
            return this;
        }

        public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }
    }
}
