/*
 * Turns a price-check result into the flat row list for a flight price-detail panel, and totals
 * the rows it produces. buildPriceDetailList walks the forward OTA entries and adds, for each one,
 * a header, a section divider string and the rows from buildItemsForIndex. buildItemsForIndex
 * creates a fresh PriceItemHelper for each row group and separates the groups with
 * "ITEM_DIVIDER_TYPE" strings. The helpers read the shared PriceDetailContext, and the adult and
 * child builders add running tax totals to its data store as a side effect. sumTotalPrice later
 * multiplies amount by count for every PriceItem in the list and ignores all other entries.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import android.text.TextUtils;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.business.submit.addinfo.AddInfoPostData;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.international.INTLOtaPriceInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 价格明细项构建器
 */
public final class PriceDetailBuilder {
    /**
     * Static redirect handle checked by PatchProxy.isSupport at the top of every method and
     * constructor in this class. When isSupport reports a match, the call goes to
     * PatchProxy.accessDispatch and returns its result instead of running the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Has no state to set up, so the body only runs the PatchProxy check.
     */
    public PriceDetailBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d7f29f1e1ef5f2ed62ac595deaf1c7fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d7f29f1e1ef5f2ed62ac595deaf1c7fe", new Class[0], Void.TYPE);
        }
    }

    /**
     * Input bundle for one build. It is read by every helper and written only through dataStore,
     * where the adult and child tax totals are kept.
     */
    public static class PriceDetailContext {
        /**
         * Holds the "ADDINFO_CHANGED_EVENT" list that baggage rows are read from, and receives the
         * "ADULT_TOTAL_TAX_PRICE" and "CHILD_TOTAL_TAX_PRICE" totals.
         */
        public RipperEventBus dataStore;
        /**
         * When null, buildPriceDetailList passes -1 as the fee, so no express fee rows are built.
         */
        public ExpressPrice expressPrice;
        /**
         * Discount vouchers are passed only to the first OTA section, so they appear once in the
         * list. The child voucher also needs discount type 1 to be shown.
         */
        public ActiveBeen.Voucher childDiscount;
        public ActiveBeen.Voucher adultDiscount;
        public InsuranceStatus insuranceHelper;
        public INTLPriceCheckResult priceCheckResult;
        /**
         * A zero adultCount or childCount skips that passenger group and resets its tax total to
         * 0. The insurance row count is the sum of the two.
         */
        public int adultCount;
        public int childCount;
    }

    /**
     * Builds the rows for one group within one OTA section. It is created fresh for each group,
     * and its only state is the section index and the shared context.
     */
    private static final class PriceItemHelper {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * Position in the forward OTA list. Combined itineraries also use it as an index into
         * combinePriceList and into the combine route info list.
         */
        public int index;
        public PriceDetailContext context;

        public PriceItemHelper() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4df668dd8e543fc3145c5fb24606ad03", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4df668dd8e543fc3145c5fb24606ad03", new Class[0], Void.TYPE);
            }
        }

        /**
         * Stores both arguments unless the PatchProxy redirect handles the call.
         */
        public PriceItemHelper(int index, PriceDetailContext context) {
            if (PatchProxy.isSupport(new Object[]{index, context}, this, patchRedirect, false, "68909db526d3b08feb92461392a5338c", 6917529027641081856L, new Class[]{Integer.TYPE, PriceDetailContext.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{index, context}, this, patchRedirect, false, "68909db526d3b08feb92461392a5338c", new Class[]{Integer.TYPE, PriceDetailContext.class}, Void.TYPE);
            } else {
                this.index = index;
                this.context = context;
            }
        }

        /**
         * Returns a ticket row and a tax row for adults, each counted by adultCount. The price
         * source depends on the itinerary type, on direction and on whether insurance is active.
         */
        List<Object> buildAdultItems(boolean isForward) {
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "82782df6bc7efb8e2c0c465ed6d7c43f", 4611686018427387904L, new Class[]{Boolean.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "82782df6bc7efb8e2c0c465ed6d7c43f", new Class[]{Boolean.TYPE}, List.class);
            } else {
                int adultPrice;
                int adultTax;
                // For non-combined transit results, the price comes from flat getters. The
                // "HasProfit" variants are used while insurance is active, and isForward picks the
                // outbound or return getters.
                if (!this.context.priceCheckResult.isCombineTransitType()) {
                    if (isForward) {
                        if (this.context.insuranceHelper.isActive()) {
                            adultPrice = this.context.priceCheckResult.getAdultHasProfitPrice();
                        } else {
                            adultPrice = this.context.priceCheckResult.getAdultPrice();
                        }
                        adultTax = this.context.priceCheckResult.getAdultTax();
                    } else {
                        if (this.context.insuranceHelper.isActive()) {
                            adultPrice = this.context.priceCheckResult.getBackAdultHasProfitPrice();
                        } else {
                            adultPrice = this.context.priceCheckResult.getBackAdultPrice();
                        }
                        adultTax = this.context.priceCheckResult.getBackAdultTax();
                    }
                } else {
                    // For a combined transit result, the price is read from the forward OTA entry
                    // at this.index no matter what isForward is. With insurance active it uses the
                    // no-tax, no-insurance price.
                    INTLOtaPriceInfo otaPriceInfo = this.context.priceCheckResult.getPriceDetail().getForwardOta().get(this.index);
                    adultPrice = this.context.insuranceHelper.isActive() ? otaPriceInfo.getPriceNoTaxNoInsurance() : otaPriceInfo.getPrice();
                    adultTax = otaPriceInfo.getTax();
                }
                // Only the ticket price is clamped at zero, so -20 is shown as 0. The tax value
                // goes through unchanged.
                int displayPrice = adultPrice < 0 ? 0 : adultPrice;
                ArrayList items = new ArrayList();
                PriceSummaryItem ticketItem = new PriceSummaryItem();
                // Uses the round-trip title only for round trips that are not combined go-back
                // results.
                ticketItem.title = isRoundTripOnly() ? "成人往返票" : "成人票";
                ticketItem.setAmount(displayPrice);
                ticketItem.setCount(this.context.adultCount, "人");
                items.add(ticketItem);
                PriceSummaryItem taxItem = new PriceSummaryItem();
                taxItem.title = "税费";
                taxItem.setAmount(adultTax);
                taxItem.setCount(this.context.adultCount, "人");
                items.add(taxItem);
                // accumulate the adult tax total in the shared data store
                int totalTax = (Integer) this.context.dataStore.getDataOrDefault("ADULT_TOTAL_TAX_PRICE", Integer.class, Integer.valueOf(0));
                // Adds to the stored value instead of replacing it, so the total grows with each
                // OTA section. For example, 2 adults with a tax of 300 in section 0 store 600; a
                // tax of 200 in section 1 raises it to 1000.
                this.context.dataStore.putData("ADULT_TOTAL_TAX_PRICE", Integer.valueOf(totalTax + this.context.adultCount * adultTax));
                return items;
            }
        }

        /**
         * Child counterpart of buildAdultItems, with the same branches and clamp, using the child
         * getters and childCount.
         */
        List<Object> buildChildItems(boolean isForward) {
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "8487f830614dec95f05b015ed20224fb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Collection.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "8487f830614dec95f05b015ed20224fb", new Class[]{Boolean.TYPE}, Collection.class);
            } else {
                int childPrice;
                int childTax;
                if (!this.context.priceCheckResult.isCombineTransitType()) {
                    if (isForward) {
                        if (this.context.insuranceHelper.isActive()) {
                            childPrice = this.context.priceCheckResult.getChildHasProfitPrice();
                        } else {
                            childPrice = this.context.priceCheckResult.getChildPrice();
                        }
                        childTax = this.context.priceCheckResult.getChildTax();
                    } else {
                        if (this.context.insuranceHelper.isActive()) {
                            childPrice = this.context.priceCheckResult.getBackChildHasProfitPrice();
                        } else {
                            childPrice = this.context.priceCheckResult.getBackChildPrice();
                        }
                        childTax = this.context.priceCheckResult.getBackChildTax();
                    }
                } else {
                    INTLOtaPriceInfo otaPriceInfo = this.context.priceCheckResult.getPriceDetail().getForwardOta().get(this.index);
                    // In a combined transit result, the child price also comes from the forward
                    // OTA entry at this.index, whatever the direction.
                    childPrice = this.context.insuranceHelper.isActive() ? otaPriceInfo.getChildPriceNoTaxNoInsurance() : otaPriceInfo.getChildPrice();
                    childTax = otaPriceInfo.getChildTax();
                }
                int displayPrice = childPrice < 0 ? 0 : childPrice;
                ArrayList items = new ArrayList();
                PriceSummaryItem ticketItem = new PriceSummaryItem();
                ticketItem.title = isRoundTripOnly() ? "儿童往返票" : "儿童票";
                ticketItem.setAmount(displayPrice);
                ticketItem.setCount(this.context.childCount, "人");
                items.add(ticketItem);
                PriceSummaryItem taxItem = new PriceSummaryItem();
                taxItem.title = "税费";
                taxItem.setAmount(childTax);
                taxItem.setCount(this.context.childCount, "人");
                items.add(taxItem);
                // accumulate the child tax total in the shared data store
                int totalTax = (Integer) this.context.dataStore.getDataOrDefault("CHILD_TOTAL_TAX_PRICE", Integer.class, Integer.valueOf(0));
                // Running child tax total. For example, 1 child with a tax of 150 on top of a
                // stored 0 gives 150.
                this.context.dataStore.putData("CHILD_TOTAL_TAX_PRICE", Integer.valueOf(totalTax + this.context.childCount * childTax));
                return items;
            }
        }

        /**
         * Returns a single insurance row, or null when the result has no insurances or insurance
         * is inactive. The caller checks for an empty result before adding it.
         */
        List<Object> buildInsuranceItems(boolean isForward) {
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "4896ca72f7d54018039dadc2360c6d27", 4611686018427387904L, new Class[]{Boolean.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "4896ca72f7d54018039dadc2360c6d27", new Class[]{Boolean.TYPE}, List.class);
            } else if (!CollectionUtils.isEmpty(this.context.priceCheckResult.getInsurances()) && this.context.insuranceHelper.isActive()) {
                // Reads only the first insurance. Combined go-back uses combinePriceList entry 0
                // for forward and entry 1 for back. Combined transit uses the entry at this.index,
                // and every other case uses that insurance's flat price.
                int insurancePrice = this.context.priceCheckResult.isCombineGoBackType()
                        ? isForward ? this.context.priceCheckResult.getInsurances().get(0).combinePriceList.get(0).intValue()
                        : this.context.priceCheckResult.getInsurances().get(0).combinePriceList.get(1).intValue()
                        : this.context.priceCheckResult.isCombineTransitType()
                        ? this.context.priceCheckResult.getInsurances().get(0).combinePriceList.get(this.index).intValue()
                        : this.context.priceCheckResult.getInsurances().get(0).price;
                ArrayList items = new ArrayList();
                PriceSummaryItem insuranceItem = new PriceSummaryItem();
                insuranceItem.title = isRoundTripOnly() ? "往返航意险" : "航意险";
                insuranceItem.setAmount(insurancePrice);
                // One copy per passenger, so 2 adults and 1 child give a count of 3.
                insuranceItem.setCount(this.context.adultCount + this.context.childCount, "份");
                items.add(insuranceItem);
                return items;
            } else {
                return null;
            }
        }

        /**
         * Stores the voucher value as a negative amount with count 1, so sumTotalPrice lowers the
         * total by it. A value of 50 subtracts 50.
         */
        List<Object> buildAdultDiscountItems(ActiveBeen.Voucher voucher) {
            if (PatchProxy.isSupport(new Object[]{voucher}, this, patchRedirect, false, "091d9390d75e475715996eb0fea919c5", 4611686018427387904L, new Class[]{ActiveBeen.Voucher.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{voucher}, this, patchRedirect, false, "091d9390d75e475715996eb0fea919c5", new Class[]{ActiveBeen.Voucher.class}, List.class);
            } else {
                ArrayList items = new ArrayList();
                PriceSummaryItem discountItem = new PriceSummaryItem();
                discountItem.title = "抵用券";
                discountItem.setAmount(-voucher.getValue());
                discountItem.setCount(1, "张");
                items.add(discountItem);
                return items;
            }
        }

        /**
         * Uses the voucher's order-show text as the title when it has one, or the generic voucher
         * title otherwise. The amount is negative, as for the adult voucher.
         */
        List<Object> buildChildDiscountItems(ActiveBeen.Voucher voucher) {
            if (PatchProxy.isSupport(new Object[]{voucher}, this, patchRedirect, false, "e7a934fdb3d4a3cb9c656284cc4eb70d", 4611686018427387904L, new Class[]{ActiveBeen.Voucher.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{voucher}, this, patchRedirect, false, "e7a934fdb3d4a3cb9c656284cc4eb70d", new Class[]{ActiveBeen.Voucher.class}, List.class);
            } else {
                ArrayList items = new ArrayList();
                PriceSummaryItem discountItem = new PriceSummaryItem();
                discountItem.title = TextUtils.isEmpty(voucher.getOrderShow()) ? "抵用券" : voucher.getOrderShow();
                discountItem.setAmount(-voucher.getValue());
                // Count 1 with an empty unit label, so the amount is counted once in the total.
                discountItem.setCount(1, "");
                items.add(discountItem);
                return items;
            }
        }

        /**
         * One row for the express fee with count 1. The caller checks the -1 "no fee" case before
         * calling this.
         */
        public final List<Object> buildExpressFeeItems(int expressFee) {
            if (PatchProxy.isSupport(new Object[]{expressFee}, this, patchRedirect, false, "e7172ad80ebbdde23a5a3d094115d49f", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{expressFee}, this, patchRedirect, false, "e7172ad80ebbdde23a5a3d094115d49f", new Class[]{Integer.TYPE}, List.class);
            } else {
                ArrayList items = new ArrayList();
                PriceSummaryItem feeItem = new PriceSummaryItem();
                feeItem.title = "快递费";
                feeItem.setAmount(expressFee);
                feeItem.setCount(1, "份");
                items.add(feeItem);
                return items;
            }
        }

        /**
         * True for a go-back result that is not a combined go-back result. It only picks the
         * round-trip titles for the ticket and insurance rows.
         */
        boolean isRoundTripOnly() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aec44b8ca3e7a9d90978cb58a2b1de0c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aec44b8ca3e7a9d90978cb58a2b1de0c", new Class[0], Boolean.TYPE);
            } else {
                return this.context.priceCheckResult.isGoBack() && !this.context.priceCheckResult.isCombineGoBackType();
            }
        }

        /**
         * Merges the selected baggage products of every passenger into one row. Returns null when
         * nothing is selected.
         */
        public final List<Object> buildBaggageItems(List<AddInfoPostData> postDataList, boolean isForward) {
            if (PatchProxy.isSupport(new Object[]{postDataList, new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "19fcdcd65dbf34fc68189faff8875096", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{postDataList, new Byte((byte) (isForward ? 1 : 0))}, this, patchRedirect, false, "19fcdcd65dbf34fc68189faff8875096", new Class[]{List.class, Boolean.TYPE}, List.class);
            } else {
                ArrayList result = new ArrayList();
                ArrayList baggageProducts = new ArrayList();
                // Keeps the first non-empty baggage title found across the passengers. Later
                // titles are ignored once one is set.
                Object baggageTitle = "";

                for (AddInfoPostData postData : postDataList) {
                    if (TextUtils.isEmpty((CharSequence) baggageTitle)) {
                        baggageTitle = postData.getBaggageTitle();
                    }
                    // Combined go-back results ask for products with selector 1 when forward and 2
                    // when back. All other results use selector 3.
                    if (this.context.priceCheckResult.isCombineGoBackType()) {
                        if (isForward) {
                            baggageProducts.addAll(postData.getSelectedBaggageProducts(1));
                        } else {
                            baggageProducts.addAll(postData.getSelectedBaggageProducts(2));
                        }
                    } else {
                        baggageProducts.addAll(postData.getSelectedBaggageProducts(3));
                    }
                }

                if (CollectionUtils.isEmpty(baggageProducts)) {
                    return null;
                } else {
                    String unit = "kg";
                    int totalWeight = 0;
                    int totalPrice = 0;

                    AddInfoPostData.BaggagePrice price;
                    // The loop update runs after each product and replaces unit with that
                    // product's unit when it is non-empty. The last non-empty unit wins, and "kg"
                    // is the default.
                    for (Iterator<AddInfoPostData.BaggagePrice> iterator = baggageProducts.iterator(); iterator.hasNext(); unit = !TextUtils.isEmpty(price.unit) ? price.unit : unit) {
                        price = iterator.next();
                        // Prices and weights are summed. Products of 20 and 10 weight priced 100
                        // and 60 give an amount of 160 and a text of "30kg".
                        totalPrice += price.price;
                        totalWeight += price.weight;
                    }

                    PriceSummaryItem baggageItem = new PriceSummaryItem();
                    baggageItem.title = (String) baggageTitle;
                    baggageItem.setAmount(totalPrice);
                    // Count 1 means sumTotalPrice adds the summed price exactly once. The
                    // displayed weight goes in numText instead.
                    baggageItem.setCount(1, "");
                    baggageItem.numText = totalWeight + unit;
                    result.add(baggageItem);
                    return result;
                }
            }
        }
    }

    /**
     * Returns null when forward flights or their segments are missing. Otherwise it builds one
     * section per forward OTA entry, and the number of sections is the size of the forward OTA
     * list.
     */
    public static List<Object> buildPriceDetailList(PriceDetailContext priceDetailContext) {
        if (PatchProxy.isSupport(new Object[]{priceDetailContext}, null, patchRedirect, true, "d75537e841742cb6f6b0e2622207ba41", 4611686018427387904L, new Class[]{PriceDetailContext.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{priceDetailContext}, null, patchRedirect, true, "d75537e841742cb6f6b0e2622207ba41", new Class[]{PriceDetailContext.class}, List.class);
        } else if (priceDetailContext.priceCheckResult.getPriceDetail().getForwardFlights() != null && priceDetailContext.priceCheckResult.getPriceDetail().getForwardFlights().getSegments() != null) {
            ArrayList<Object> items = new ArrayList();
            int otaCount = priceDetailContext.priceCheckResult.getPriceDetail().getForwardOta().size();
            for (int i = 0; i < otaCount; i++) {
                INTLOtaPriceInfo otaPriceInfo = priceDetailContext.priceCheckResult.getPriceDetail().getForwardOta().get(i);
                DrawableSectionHeaderItem headerItem = new DrawableSectionHeaderItem();
                headerItem.title = otaPriceInfo.title;
                headerItem.tag = otaPriceInfo.titleTag;
                items.add(headerItem);
                // The divider is a plain string marker, not a PriceItem, so sumTotalPrice skips
                // it.
                items.add("SECTION_DIVIDER_TYPE");
                // -1 is the sentinel for "no express fee". It stays -1 when expressPrice is null,
                // and buildItemsForIndex then skips the fee row.
                int expressFee = -1;
                if (priceDetailContext.expressPrice != null) {
                    expressFee = priceDetailContext.expressPrice.getPriceByIndex(i);
                }

                // Both calls pass isForward as true. Only section 0 gets the vouchers, so each
                // discount is listed and subtracted once.
                if (i == 0) {
                    items.addAll(buildItemsForIndex(i, priceDetailContext, expressFee, true, priceDetailContext.adultDiscount, priceDetailContext.childDiscount));
                } else {
                    items.addAll(buildItemsForIndex(i, priceDetailContext, expressFee, true, null, null));
                }

                // Drops the item divider left after this section's last group, so the next header
                // follows the rows directly.
                removeTrailingDivider(items);
            }

            return items;
        } else {
            return null;
        }
    }

    /**
     * Adds count times amount for each PriceItem in the list and skips every other entry, such as
     * divider strings. A null or empty list gives 0. For example, an item with amount 1000 and
     * count 2 adds 2000.
     */
    public static int sumTotalPrice(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, null, patchRedirect, true, "8d4fa6ca7fe7d9542ded2af3fe19e651", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{items}, null, patchRedirect, true, "8d4fa6ca7fe7d9542ded2af3fe19e651", new Class[]{List.class}, Integer.TYPE);
        } else {
            int price = 0;
            if (!CollectionUtils.isEmpty(items)) {
                for (Object o : items) {
                    if (o != null && o instanceof PriceItem) {
                        int priceItemAmount = ((PriceItem) o).getAmount();
                        int priceCount = ((PriceItem) o).getCount();
                        price += priceCount * priceItemAmount;
                    }
                }
            }

            return price;
        }
    }

    /**
     * Builds one section's rows in a fixed order: adult, child, insurance, express fee, adult
     * voucher, child voucher, then baggage. Each group added before baggage is followed by an
     * "ITEM_DIVIDER_TYPE" string.
     */
    public static List<Object> buildItemsForIndex(int index, PriceDetailContext context, int expressFee, boolean isForward, ActiveBeen.Voucher adultDiscount, ActiveBeen.Voucher childDiscount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), context, new Integer(expressFee), new Byte((byte) (isForward ? 1 : 0)), adultDiscount, childDiscount}, null, patchRedirect, true, "cb59ec7fb5d153476511504f520c51cb", 4611686018427387904L, new Class[]{Integer.TYPE, PriceDetailContext.class, Integer.TYPE, Boolean.TYPE, ActiveBeen.Voucher.class, ActiveBeen.Voucher.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(index), context, new Integer(expressFee), new Byte((byte) (isForward ? 1 : 0)), adultDiscount, childDiscount}, null, patchRedirect, true, "cb59ec7fb5d153476511504f520c51cb", new Class[]{Integer.TYPE, PriceDetailContext.class, Integer.TYPE, Boolean.TYPE, ActiveBeen.Voucher.class, ActiveBeen.Voucher.class}, List.class);
        } else {
            ArrayList items = new ArrayList();
            boolean combineGoBackType = context.priceCheckResult.isCombineGoBackType();
            boolean combineTransitType = context.priceCheckResult.isCombineTransitType();
            Object sectionItems;
            Object extraItems;
            Object moreItems;
            PriceItemHelper helper;
            PriceItemHelper baggageHelper;
            if (context.adultCount > 0) {
                helper = new PriceItemHelper(index, context);
                helper.index = index;
                sectionItems = helper.buildAdultItems(isForward);
                items.addAll((Collection) sectionItems);
                items.add("ITEM_DIVIDER_TYPE");
            } else {
                // Without adults, the stored adult tax total is reset to 0. This replaces any sum
                // built by earlier sections.
                context.dataStore.putData("ADULT_TOTAL_TAX_PRICE", 0);
            }

            if (context.childCount > 0) {
                helper = new PriceItemHelper(index, context);
                sectionItems = helper.buildChildItems(isForward);
                items.addAll((Collection) sectionItems);
                items.add("ITEM_DIVIDER_TYPE");
            } else {
                context.dataStore.putData("CHILD_TOTAL_TAX_PRICE", 0);
            }

            helper = new PriceItemHelper(index, context);
            sectionItems = helper.buildInsuranceItems(isForward);
            // Insurance rows are skipped when the helper returns null, that is, when there is no
            // insurance or it is inactive.
            if (!CollectionUtils.isEmpty((List) sectionItems)) {
                items.addAll((Collection) sectionItems);
                items.add("ITEM_DIVIDER_TYPE");
            }

            // The fee row also needs the route to support post delivery, or the insurance helper
            // to report shouldShow.
            if (expressFee != -1) {
                helper = new PriceItemHelper(index, context);
                if (combineTransitType || combineGoBackType) {
                    // Combined results check the route info at this section's index. A null route
                    // list skips the fee row even when insurance would show.
                    if (context.priceCheckResult.getCombineRouteInfoList() != null && (context.priceCheckResult.getCombineRouteInfoList().get(index).isItinerarySupportPost() || context.insuranceHelper.shouldShow())) {
                        extraItems = helper.buildExpressFeeItems(expressFee);
                        items.addAll((Collection) extraItems);
                        items.add("ITEM_DIVIDER_TYPE");
                    }
                } else if (context.priceCheckResult.isGoItinerarySupportPost() || context.insuranceHelper.shouldShow()) {
                    sectionItems = helper.buildExpressFeeItems(expressFee);
                    items.addAll((Collection) sectionItems);
                    items.add("ITEM_DIVIDER_TYPE");
                }
            }

            PriceItemHelper discountHelper;
            if (adultDiscount != null) {
                discountHelper = new PriceItemHelper(index, context);
                moreItems = discountHelper.buildAdultDiscountItems(adultDiscount);
                items.addAll((Collection) moreItems);
                items.add("ITEM_DIVIDER_TYPE");
            }

            // A child voucher is listed only when its discount type equals 1.
            if (childDiscount != null && childDiscount.getDiscountType() == 1) {
                discountHelper = new PriceItemHelper(index, context);
                moreItems = discountHelper.buildChildDiscountItems(childDiscount);
                items.addAll((Collection) moreItems);
                items.add("ITEM_DIVIDER_TYPE");
            }

            // Baggage selections come from the data store list under "ADDINFO_CHANGED_EVENT". When
            // that list is absent, no baggage row is built.
            extraItems = (List) context.dataStore.getData("ADDINFO_CHANGED_EVENT", List.class);
            if (extraItems != null) {
                baggageHelper = new PriceItemHelper(index, context);
                moreItems = baggageHelper.buildBaggageItems((List<AddInfoPostData>) extraItems, isForward);
                if (moreItems != null) {
                    // No divider is appended after baggage, unlike the other groups.
                    items.addAll((Collection) moreItems);
                }
            }

            return items;
        }
    }

    /**
     * Removes at most one divider, and only when the last element is "ITEM_DIVIDER_TYPE". A null
     * or empty list is left as it is.
     */
    public static void removeTrailingDivider(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, null, patchRedirect, true, "6d0f4a37367941cec12fac0db62be80d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, null, patchRedirect, true, "6d0f4a37367941cec12fac0db62be80d", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(items)) {
            if ("ITEM_DIVIDER_TYPE".equals(items.get(items.size() - 1))) {
                items.remove(items.size() - 1);
            }

        }
    }
}
