// Stand-in for the maker's block framework: a block that contains a presenter (its owner logic).
package com.meituan.android.hplus.ripper.block;

public interface BlockContainer extends RipperEventSource {
}
