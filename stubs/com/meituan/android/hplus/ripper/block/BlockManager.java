// Stand-in for the maker's block framework: a container block seen as the manager of the sub-blocks added to it.
package com.meituan.android.hplus.ripper.block;

public interface BlockManager extends BlockGroup {
}
