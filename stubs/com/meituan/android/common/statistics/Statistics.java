// Stand-in for the host's statistics SDK: channels record nothing here.
package com.meituan.android.common.statistics;

import java.util.Map;

public final class Statistics {
    private static final Channel CHANNEL = new Channel();

    public static final class Channel {
        public void writeBizOrder(String pageKey, String bid, Map<String, Object> values, String cid) {
        }
    }

    public static Channel getChannel(String name) {
        return CHANNEL;
    }

    public static void resetPageName(String pageKey, String cid) {
    }
}
