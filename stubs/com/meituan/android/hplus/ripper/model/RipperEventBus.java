// Stand-in for the maker's block framework: the event bus a container fragment owns and its blocks share (see EventCenter).
package com.meituan.android.hplus.ripper.model;

public class RipperEventBus extends RipperEventCenter {
}
