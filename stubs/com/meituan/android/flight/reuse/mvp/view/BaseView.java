// Stand-in for the maker's MVP library: a view piece inflated from getLayoutId() and bound to a model.
package com.meituan.android.flight.reuse.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.reuse.mvp.model.BaseModel;

public abstract class BaseView {
    protected View rootView;
    private BaseModel model;

    public abstract int getLayoutId();

    /** Inflates the layout into parent (attached) and runs initViews. */
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        parent.addView(rootView);
        initViews();
        return rootView;
    }

    public void initViews() {
    }

    public void setModel(BaseModel model) {
        this.model = model;
    }

    public BaseModel getModel() {
        return model;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }
}
