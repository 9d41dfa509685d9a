// Stand-in for the maker's block framework: a record that logs what a block's view shows.
package com.meituan.android.trafficayers.base.ripper.block;

public interface BlockLogRecord {
    void logViewInfo(RipperPresenter state);
}
