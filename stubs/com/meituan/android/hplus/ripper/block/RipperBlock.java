// Stand-in for the maker's block framework: a container block that wraps a presenter (the owner logic and its view block) on a
// given bus: on attach the presenter subscribes, its view block's view goes into the container.
package com.meituan.android.hplus.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.Presenter;

public class RipperBlock extends Block {
    protected Presenter presenter;

    public RipperBlock() {
    }

    public RipperBlock(Context context) {
        super(context);
    }

    public RipperBlock(Presenter presenter, RipperEventBus eventBus) {
        this.presenter = presenter;
        this.eventBus = eventBus;
    }

    @Override
    protected void onAttachHost(BlockHost host) {
        if (presenter != null) {
            presenter.attachTo(this, getEventBus());
        }
    }

    @Override
    public View createView(Bundle savedState, ViewGroup container) {
        return presenter != null ? presenter.createPresenterView(savedState, container) : null;
    }

    @Override
    public void performDestroy() {
        super.performDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
