// Stand-in for the maker's block framework: a view block's state (see RipperPresenter).
package com.meituan.android.trafficayers.base.ripper.block;

public class RipperState<T> extends RipperPresenter<T> {
}
