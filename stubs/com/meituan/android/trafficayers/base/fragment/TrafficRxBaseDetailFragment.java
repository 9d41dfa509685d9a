// Stand-in for the maker's base classes: the base support Fragment of a detail page.
package com.meituan.android.trafficayers.base.fragment;

import android.support.v4.app.Fragment;

public class TrafficRxBaseDetailFragment extends Fragment {
}
