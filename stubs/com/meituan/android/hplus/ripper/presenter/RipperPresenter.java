// Stand-in for the maker's block framework: a presenter under the name its callers use.
package com.meituan.android.hplus.ripper.presenter;

public interface RipperPresenter extends Presenter {
}
