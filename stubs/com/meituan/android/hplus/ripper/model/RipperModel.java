// Stand-in for the maker's block framework: a model registered under a key; it runs when the key is requested and publishes its result under the key.
package com.meituan.android.hplus.ripper.model;

public interface RipperModel {
    String getKey();

    /** Where the model's results go. */
    void setEventBus(RipperEventBus bus);

    /** Runs the model (a request of its key). */
    void loadData();
}
