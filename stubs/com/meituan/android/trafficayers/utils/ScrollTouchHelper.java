// Stand-in for the maker's scroll-touch tracker (image loading pauses while a finger is down): the touch state
// of TouchStateUtils.
package com.meituan.android.trafficayers.utils;

public final class ScrollTouchHelper extends TouchStateUtils {
}
