// Stand-in for the maker's block framework: the event center of a page (see EventCenter).
package com.meituan.android.hplus.ripper.model;

public class RipperEventCenter extends EventCenter {
}
