// Stand-in for the maker's block framework: a block model holding the view model its block draws.
package com.meituan.android.trafficayers.base.ripper.block;

public class BaseBlockModel<T> extends BlockModel<T> {
    protected T viewModel;

    public BaseBlockModel() {
    }

    public T getViewModel() {
        return viewModel;
    }

    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }
}
