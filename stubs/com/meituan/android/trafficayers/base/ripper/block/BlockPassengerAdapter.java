// Stand-in for the maker's block framework: a block log record (see BlockLogRecord) under the name its callers use.
package com.meituan.android.trafficayers.base.ripper.block;

public interface BlockPassengerAdapter extends BlockLogRecord {
}
