// Stand-in for the maker's block framework: a container block seen as a group of blocks.
package com.meituan.android.hplus.ripper.block;

public interface BlockGroup extends BlockContainer {
}
