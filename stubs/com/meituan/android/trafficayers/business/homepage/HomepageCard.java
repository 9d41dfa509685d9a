// Stand-in for the host homepage's card contract: the host tells a card when it is shown, hidden, or opened.
package com.meituan.android.trafficayers.business.homepage;

public interface HomepageCard {
    void notifyFlightCardShow();

    void notifyFlightCardHide();

    void afterAnimEndCardVisible(boolean visible);
}
