// Stand-in for the maker's block framework: the controller (state) of a RipperBlockView (see RipperPresenter).
package com.meituan.android.trafficayers.base.ripper.block;

public class RipperBlockController<T> extends RipperPresenter<T> {
}
