// Stand-in for the maker's voucher library: the page's discounts (coupons, type 0, and activities, type 1).
package com.meituan.android.flight.reuse.business.voucher.view;

import java.io.Serializable;

public class ActiveBeen implements Serializable {

    /** A discount: its id, type (0 coupon, 1 activity), value in yuan and whether it applies. */
    public static class Item implements Serializable {
        public String id;
        public int activeType;
        public int value;
        public boolean canUse;

        public String getId() {
            return id;
        }

        public int getActiveType() {
            return activeType;
        }

        public int getValue() {
            return value;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }
    }

    /** A discount as the price detail shows it: its order text and discount type. */
    public static class Voucher extends Item {
        public String orderShow;
        public int discountType;

        public String getOrderShow() {
            return orderShow;
        }

        public int getDiscountType() {
            return discountType;
        }
    }

    /** A discount offered on the page: its campaign, title and the reason it can't be used. */
    public static class ActiveItem extends Voucher {
        public String campaignId;
        public String title;
        public String disableReason;

        public String getCampaignId() {
            return campaignId;
        }

        public String getDisableReason() {
            return disableReason;
        }

        public void setDisableReason(String disableReason) {
            this.disableReason = disableReason;
        }
    }
}
