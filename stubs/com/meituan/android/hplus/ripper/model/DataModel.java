// Stand-in for the maker's block framework: a model that loads data and sets it as the value of its key.
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.Block;

public abstract class DataModel<T> extends BaseModel {
    private T data;

    public DataModel(String key, Block block) {
        super(key, block);
    }

    @Override
    public abstract void loadData();

    public void setData(T data) {
        this.data = data;
        publish(data);
    }

    public T getData() {
        return data;
    }
}
