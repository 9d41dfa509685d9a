/*
 * Mutable PriceItem whose display strings are derived when its setters run: setAmount fills the
 * price text and tag, and setCount fills the count text. Until those setters are called, getPrice,
 * getPriceTag and getNumText return null and getAmount returns 0. The title is assigned directly
 * through its public field.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceSummaryItem extends PriceItem {
    public static ChangeQuickRedirect patchRedirect;
    private int amount;
    private int count;
    String numText;
    public String prefix;
    private String priceText;
    public String title;

    public PriceSummaryItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7c5d9eafa9033223dd7ff51ba7d579c3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7c5d9eafa9033223dd7ff51ba7d579c3", new Class[0], Void.TYPE);
        }
    }

    public final void setAmount(int amount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(amount)}, this, patchRedirect, false, "161dffa5c5dff00cad91fbe036194a68", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(amount)}, this, patchRedirect, false, "161dffa5c5dff00cad91fbe036194a68", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.amount = amount;
        // The sign is dropped from the text and carried by the prefix instead: setAmount(-30) and
        // setAmount(30) both give "¥30".
        this.priceText = "\u00a5" + Math.abs(amount);
        // The prefix is "- " for every amount; PriceAdapter shows it only when the stored amount
        // is negative.
        this.prefix = "- ";
    }

    public final void setCount(int count, String unit) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count), unit}, this, patchRedirect, false, "ec83a21d79a4109f7d9182d818f41fce", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count), unit}, this, patchRedirect, false, "ec83a21d79a4109f7d9182d818f41fce", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.count = count;
        // Count and unit are joined with no separator, e.g. setCount(3, "pcs") gives "3pcs". Per
        // Java string concatenation, a null unit gives "3null".
        this.numText = count + unit;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getPrice() {
        return this.priceText;
    }

    @Override
    public final String getNumText() {
        return this.numText;
    }

    @Override
    public final String getPriceTag() {
        return this.prefix;
    }
}
