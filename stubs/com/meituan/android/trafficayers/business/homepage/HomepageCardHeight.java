// Stand-in for the host homepage's card contract: a card's default height and who hears its height change.
package com.meituan.android.trafficayers.business.homepage;

public interface HomepageCardHeight {
    void setCardHeightChangedListener(CardHeightChangedListener listener);

    int getDefaultCardHeightDip();
}
