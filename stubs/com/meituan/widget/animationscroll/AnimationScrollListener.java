// Stand-in for the host widget library's scroll listener: a marker for views that follow a pull.
package com.meituan.widget.animationscroll;

public interface AnimationScrollListener {
}
