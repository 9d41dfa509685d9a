// Stand-in for the maker's adapter library: a RecyclerView adapter over a list, whose subclass makes and binds the
// holders; taps on a row go to the OnItemClickListener.
package com.meituan.android.flight.reuse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.reuse.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> dataList;
    private OnItemClickListener<T> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseListAdapter(List<T> list) {
        this.dataList = list;
    }

    public abstract VH createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItemView(VH holder, Object item, int position);

    public int getViewType(int position) {
        return 0;
    }

    public void setData(List<T> list) {
        this.dataList = list == null ? null : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList == null || position < 0 || position >= dataList.size() ? null : dataList.get(position);
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    protected View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindItemView(holder, getItem(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, getItem(pos), pos);
                }
            }
        });
    }
}
