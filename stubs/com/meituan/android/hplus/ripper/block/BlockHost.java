// Stand-in for the maker's block framework: anything that hosts blocks (a container fragment or a block).
package com.meituan.android.hplus.ripper.block;

public interface BlockHost extends Channel {
}
