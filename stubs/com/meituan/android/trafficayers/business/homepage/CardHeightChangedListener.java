// Stand-in for the host homepage's card contract: told when a card's height changes (by delta, to height, pixels).
package com.meituan.android.trafficayers.business.homepage;

public interface CardHeightChangedListener {
    void onCardHeightChanged(int delta, int height);
}
