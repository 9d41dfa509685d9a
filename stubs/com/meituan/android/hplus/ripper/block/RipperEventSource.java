// Stand-in for the maker's block framework: a host seen as the source of events.
package com.meituan.android.hplus.ripper.block;

public interface RipperEventSource extends BlockHost {
}
