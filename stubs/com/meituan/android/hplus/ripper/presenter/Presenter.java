// Stand-in for the maker's block framework: the logic part of a block, wrapped by a container block.
package com.meituan.android.hplus.ripper.presenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperEventBus;

public interface Presenter {
    /** Called by the wrapping block when it joins its host: the presenter takes the bus and runs its attach hooks. */
    void attachTo(Block wrapper, RipperEventBus bus);

    /** Creates the presenter's view block into container (drawn once); its view, or null. */
    View createPresenterView(Bundle savedState, ViewGroup container);

    void detach();
}
