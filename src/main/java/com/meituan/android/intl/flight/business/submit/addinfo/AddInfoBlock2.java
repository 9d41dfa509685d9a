/*
 * Connects the add-info (extra baggage) screen to the page's event bus through one child
 * AddInfoBlock3, whose presenter holds both the BaggageBuilder model and the per-passenger
 * postDataList. A successful first price check is converted into a BaggageBuilder and set as that
 * model. A passenger change rebuilds postDataList and carries over earlier sale baggage. When the
 * child presenter's action is 2, handleAction flattens the model and current selections into an
 * AirlineXProductInfo and opens XProductSelectActivity. The groups that come back are written into
 * each passenger's sale baggage, then the change is broadcast. Selection matching depends on the
 * model being set, and on product ids assigned while the page data is built.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.AirlineXProductInfo;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.XProductSelectActivity;
import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLAddInfo;
import com.meituan.android.intl.flight.model.international.INTLAddInfoProduct;
import com.meituan.android.intl.flight.model.international.INTLAddInfoSegment;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Owns exactly one child block, created in the constructor; every handler reaches the shared
 * presenter through childBlock.getPresenter().
 */
public final class AddInfoBlock2 extends RipperBlock<AddInfoBlock3> {
    /**
     * Read by every PatchProxy check in this class, including the one in the static
     * applyUserSelection, which passes the block in explicitly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddInfoBlock2(Context context, FragmentManager manager) {
        super(context);
        // When a redirect is supported the entire constructor body is replaced, so childBlock is
        // not created or linked here.
        if(PatchProxy.isSupport(new Object[]{context, manager}, this, changeQuickRedirect, false, "10f55100d4147f6483d8ecb201f44a95", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, manager}, this, changeQuickRedirect, false, "10f55100d4147f6483d8ecb201f44a95", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }

        // The child is created with the same context and fragment manager and is then given this
        // block as its parent, so the link goes both ways.
        this.childBlock = new AddInfoBlock3(context, manager);
        this.childBlock.parentBlock = this;
    }

    @Override
    public final void handleAction(Object action) {
        if(PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "ec9edb1c1d83a172def135c2a23c8752", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "ec9edb1c1d83a172def135c2a23c8752", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // The branch is chosen by the child presenter's action field, not by the argument. The
        // argument is used only in the action-1 branch, where it must be a Boolean or the cast
        // throws.
        if(((RipperPresenter)this.childBlock.getPresenter()).action == 1) {
            // Pairs the visibility flag with the divider's view id so the receiver knows which
            // view to show or hide.
            this.sendEvent("DIVIDER_VISIBILITY", new BoolIntPair(((Boolean)action).booleanValue(), R.id.addinfo_divider));
        } else {
            // Any action other than 1 or 2 is ignored.
            if(((RipperPresenter)this.childBlock.getPresenter()).action != 2) {
                return;
            }

            // A second redirect check guards only the page-building part, apart from the one at
            // method entry.
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f14c46dc80d666ad708728cac46da89b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f14c46dc80d666ad708728cac46da89b", new Class[0], Void.TYPE);
                return;
            }

            AirlineXProductInfo productInfo = new AirlineXProductInfo();
            productInfo.selectable = true;
            List<String> titles = new ArrayList<>();
            List<String> notices = new ArrayList<>();
            List<Integer> codes = new ArrayList<>();
            List<AirlineXProductInfo.XProductGroup> groups = new ArrayList<>();
            List<List<AirlineXProductInfo.XProductItem>> itemsByGroup = new ArrayList<>();
            // Builds one group per post-data entry and keys it by that entry's id;
            // applyUserSelection later matches returned groups back to post data by this same key.
            for(AddInfoPostData data : this.childBlock.getPresenter().postDataList) {
                AirlineXProductInfo.XProductGroup group = new AirlineXProductInfo.XProductGroup();
                group.key = data.id;
                group.name = data.passengerName;
                List<List<AirlineXProductInfo.XProductItem>> sections = new ArrayList<>();
                List<AirlineXProductInfo.XProductItem> selectedItems = new ArrayList<>();
                // Prices already chosen for this passenger become items with selected set to true.
                // They carry the price's own id, so they can match product ids when they come
                // back.
                for(Object selectedPrice : data.getSelectedBaggageProducts(3)) {
                    AirlineXProductInfo.XProductItem selectedItem = new AirlineXProductInfo.XProductItem();
                    selectedItem.itemId = ((AddInfoPostData.BaggagePrice)selectedPrice).id;
                    selectedItem.selected = true;
                    selectedItem.price = ((AddInfoPostData.BaggagePrice)selectedPrice).price;
                    // 500 is the viewType also given to product rows below, while 100 marks
                    // segment header rows.
                    selectedItem.viewType = 500;
                    selectedItem.title = ((AddInfoPostData.BaggagePrice)selectedPrice).name;
                    selectedItems.add(selectedItem);
                }

                // Each group gets exactly one section, holding only the already-selected items.
                sections.add(selectedItems);
                group.sections = sections;
                groups.add(group);
            }

            // Titles, notices and itemsByGroup get one entry per non-null add-info, in the
            // builder's order, so the same index refers to the same add-info in all three.
            Iterator addInfoIterator = ((BaggageBuilder)this.childBlock.getPresenter().getModel()).addInfoList.iterator();
            while(true) {
                // Once the add-info list is exhausted, all five lists are attached and the page is
                // launched with request code 1334. An empty add-info list still launches the page,
                // with empty lists.
                if(!addInfoIterator.hasNext()) {
                    productInfo.titles = titles;
                    productInfo.notices = notices;
                    productInfo.codes = codes;
                    productInfo.groups = groups;
                    productInfo.itemsByGroup = itemsByGroup;
                    XProductSelectActivity.launch(this.context, 1334, productInfo);
                    return;
                }

                INTLAddInfo addInfo = (INTLAddInfo)addInfoIterator.next();
                // Skipping nulls before any add keeps titles, notices, codes and itemsByGroup the
                // same length and index-aligned.
                if(addInfo == null) {
                    continue;
                }
                titles.add(addInfo.name);
                notices.add(addInfo.tip);
                codes.add(addInfo.type);
                List<AirlineXProductInfo.XProductItem> baggageItems = new ArrayList<>();
                // Counts segments within one add-info and restarts at 0 for the next. For example,
                // two segments with three and two products give: header, three items with index 0,
                // header, two items with index 1.
                int segmentIndex = 0;
                for(INTLAddInfoSegment segment : addInfo.valueAddedSegments) {
                    AirlineXProductInfo.XProductItem segmentItem = new AirlineXProductInfo.XProductItem();
                    segmentItem.viewType = 100;
                    segmentItem.title = segment.segmentTitle;
                    baggageItems.add(segmentItem);
                    for(INTLAddInfoProduct product : segment.productDetail) {
                        AirlineXProductInfo.XProductItem productItem = new AirlineXProductInfo.XProductItem();
                        // Sets the product's customId from the segment key, then copies it into
                        // itemId. fillSaleBaggage later finds the product by comparing itemId to
                        // customId and expects itemId to contain a '#'.
                        product.setCustomId(segment.segmentKey);
                        // These writes change products inside the model itself, so the customId
                        // and categoryName set here are still there when applyUserSelection scans
                        // the same model.
                        product.categoryName = addInfo.name;
                        productItem.itemId = product.customId;
                        productItem.segmentIndex = segmentIndex;
                        productItem.price = product.price;
                        productItem.viewType = 500;
                        productItem.title = "0~" + product.productName;
                        baggageItems.add(productItem);
                    }

                    ++segmentIndex;
                }

                // One flat list per add-info, mixing header rows and product rows in display
                // order.
                itemsByGroup.add(baggageItems);
            }
        }
    }

    /**
     * Records one selected item in a passenger's sale baggage. It finds the product whose customId
     * equals the itemId, then creates or extends the SaleBaggage that has the item's key.
     */
    private void fillSaleBaggage(List<AddInfoPostData.SaleBaggage> saleBaggageList, AirlineXProductInfo.XProductItem item, List<INTLAddInfoProduct> products) {
        AddInfoPostData.SaleBaggage baggage;
        if(PatchProxy.isSupport(new Object[]{saleBaggageList, item, products}, this, changeQuickRedirect, false, "139502e9f36a8c3e5f99e54539619723", 4611686018427387904L, new Class[]{List.class, AirlineXProductInfo.XProductItem.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{saleBaggageList, item, products}, this, changeQuickRedirect, false, "139502e9f36a8c3e5f99e54539619723", new Class[]{List.class, AirlineXProductInfo.XProductItem.class, List.class}, Void.TYPE);
            return;
        }

        // the part after '#' is the sale baggage key
        String uniqueKey = item.itemId.split("#")[1];
        // For example, itemId "x#y" gives uniqueKey "y" while the whole "x#y" is used for the
        // lookup. An itemId without '#' leaves no index 1, and the split above throws.
        String customId = item.itemId;
        INTLAddInfoProduct product = null;
        // Inline lookup under its own redirect check: a linear scan where the first product with
        // an equal customId wins, and TextUtils.equals treats two nulls as equal.
        if(PatchProxy.isSupport(new Object[]{products, customId}, this, changeQuickRedirect, false, "816ac1f7bb8901e49c072228a413f530", 4611686018427387904L, new Class[]{List.class, String.class}, INTLAddInfoProduct.class)) {
            product = (INTLAddInfoProduct)PatchProxy.accessDispatch(new Object[]{products, customId}, this, changeQuickRedirect, false, "816ac1f7bb8901e49c072228a413f530", new Class[]{List.class, String.class}, INTLAddInfoProduct.class);
        } else {
            Iterator<INTLAddInfoProduct> productIterator = products.iterator();
            while(productIterator.hasNext()) {
                INTLAddInfoProduct candidate = productIterator.next();
                if(TextUtils.equals(candidate.customId, customId)) {
                    product = candidate;
                    break;
                }
            }
        }

        // When no product matches, the item is not recorded at all.
        if(product != null) {
            // An empty list gets a new SaleBaggage named after the product's category, holding
            // this one price.
            if(CollectionUtils.isEmpty(saleBaggageList)) {
                baggage = new AddInfoPostData.SaleBaggage(uniqueKey);
                baggage.name = product.categoryName;
                this.addBaggagePrice(baggage, item, product.productVal, product.productUnit);
                saleBaggageList.add(baggage);
            }
            else {
                // On a non-empty list the price is added to every entry whose uniqueKey matches,
                // so two entries with the same key would each get it. If no entry matches, the
                // item is not recorded.
                Iterator baggageIterator = saleBaggageList.iterator();
                while(baggageIterator.hasNext()) {
                    Object existing = baggageIterator.next();
                    // Relies on clearBaggagePrices having kept the old SaleBaggage entries, so a
                    // key chosen before finds its entry again here.
                    if(TextUtils.equals(uniqueKey, ((AddInfoPostData.SaleBaggage)existing).uniqueKey)) {
                        this.addBaggagePrice(((AddInfoPostData.SaleBaggage)existing), item, product.productVal, product.productUnit);
                    }
                }
            }
        }
    }

    /**
     * Appends one price with count 1. Name, id and price come from the selected item, and weight
     * and unit come from the matched product.
     */
    private void addBaggagePrice(AddInfoPostData.SaleBaggage baggage, AirlineXProductInfo.XProductItem item, int weight, String unit) {
        if(PatchProxy.isSupport(new Object[]{baggage, item, Integer.valueOf(weight), unit}, this, changeQuickRedirect, false, "cf603f7b9393eb33f3594de2e47c0c4d", 4611686018427387904L, new Class[]{AddInfoPostData.SaleBaggage.class, AirlineXProductInfo.XProductItem.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baggage, item, Integer.valueOf(weight), unit}, this, changeQuickRedirect, false, "cf603f7b9393eb33f3594de2e47c0c4d", new Class[]{AddInfoPostData.SaleBaggage.class, AirlineXProductInfo.XProductItem.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        AddInfoPostData.BaggagePrice price = new AddInfoPostData.BaggagePrice();
        price.name = item.title;
        price.id = item.itemId;
        price.weight = weight;
        price.price = item.price;
        price.unit = unit;
        price.count = 1;
        baggage.baggagePriceList.add(price);
    }

    /**
     * Empties each entry's price list but keeps the SaleBaggage entries and their keys, so
     * fillSaleBaggage can refill them by uniqueKey; null entries and null price lists are skipped.
     */
    private void clearBaggagePrices(List saleBaggageList) {
        if(PatchProxy.isSupport(new Object[]{saleBaggageList}, this, changeQuickRedirect, false, "21d6deb669ec8ac13553f0b012f21413", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{saleBaggageList}, this, changeQuickRedirect, false, "21d6deb669ec8ac13553f0b012f21413", new Class[]{List.class}, Void.TYPE);
            return;
        }

        for(Object baggage: saleBaggageList) {
            if(((AddInfoPostData.SaleBaggage)baggage) != null && ((AddInfoPostData.SaleBaggage)baggage).baggagePriceList != null) {
                ((AddInfoPostData.SaleBaggage)baggage).baggagePriceList.clear();
            }
        }
    }

    /**
     * Returns a fresh AddInfoConverter on every call.
     */
    public final Converter getConverter() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2f0a3c78cc754b07671d2629fabf188", 4611686018427387904L, new Class[0], Converter.class)) {
            return (Converter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2f0a3c78cc754b07671d2629fabf188", new Class[0], Converter.class);
        }
        return new AddInfoConverter();
    }

    @Override
    public final void registerEvents(com.meituan.android.hplus.ripper.block.BlockGroup blockGroup) {
        /*
         * 显式调用supert!!!!!!!!
         */
        if(PatchProxy.isSupport(new Object[]{blockGroup}, this, changeQuickRedirect, false, "9293c8312e2c62cf9c137be00d726fba", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockGroup}, this, changeQuickRedirect, false, "9293c8312e2c62cf9c137be00d726fba", new Class[]{com.meituan.android.hplus.ripper.block.BlockGroup.class}, Void.TYPE);
            return;
        }

        // The base registration runs before this block adds its own three subscriptions.
        super.registerEvents(blockGroup);
        // Only successful price checks are used: the result is converted to a BaggageBuilder, it
        // replaces the child presenter's model, and the child is told to refresh.
        this.subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7f297665833957e3885a1488dc95c7c5", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7f297665833957e3885a1488dc95c7c5", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
                    return;
                }

                // A null or failed result leaves the current model and post data as they were.
                if(result != null && ((INTLPriceCheckResult)result).isSuccess()) {
                    BaggageBuilder builder = (BaggageBuilder)AddInfoBlock2.this.convert(((INTLPriceCheckResult)result), BaggageBuilder.class);
                    AddInfoBlock2.this.childBlock.getPresenter().setModel(builder);
                    AddInfoBlock2.this.childBlock.getPresenter().notifyChanged(65535);
                }
            }
        });
        // Receives the new passenger list as a raw List of PlanePassengerData.
        this.subscribe("PASSENGER_CHANGED_EVENT", List.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object passengers) {
                if(PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "a891c40f894ea9775eddff8f41445958", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "a891c40f894ea9775eddff8f41445958", new Class[]{List.class}, Void.TYPE);
                    return;
                }

                // Rebuilds the post data for the new passenger list. Each passenger then keeps the
                // sale baggage of the first old entry for the same passenger. The rebuilt list
                // skips non-international passengers, so rebuiltIndex counts only the others.
                List<AddInfoPostData> rebuiltList = AddInfoBlock2.this.childBlock.getPresenter().buildPostDataList();
                // When either the old post data or the passenger list is null, nothing is carried
                // over and the rebuilt list is used as it is.
                if(AddInfoBlock2.this.childBlock.getPresenter().postDataList != null && ((List)passengers) != null) {
                    int i;
                    int rebuiltIndex = 0;
                    for(i = 0; i < ((List)passengers).size(); ++i) {
                        // For example, passengers A (international), B (not) and C (international)
                        // are given rebuilt indexes 0 and 1, and B is skipped without using an
                        // index.
                        if(((PlanePassengerData)(((List)passengers).get(i))).notINTLPassenger()) {
                            continue;
                        }
                        Iterator oldDataIterator = AddInfoBlock2.this.childBlock.getPresenter().postDataList.iterator();
                        while(true) {
                            if(oldDataIterator.hasNext()) {
                                Object oldData = oldDataIterator.next();
                                // Only the first old entry for the same passenger is copied,
                                // because the loop breaks after it.
                                if(!((AddInfoPostData)oldData).isSamePassenger(((PlanePassengerData)(((List)passengers).get(i))))) {
                                    continue;
                                }

                                // keep the baggage already chosen by the same passenger
                                rebuiltList.get(rebuiltIndex).saleBaggageList.clear();
                                // Copies the references of the old SaleBaggage objects into the
                                // new entry, after clearing the sale baggage the rebuilt entry
                                // started with.
                                rebuiltList.get(rebuiltIndex).saleBaggageList.addAll(((AddInfoPostData)oldData).saleBaggageList);
                            }

                            // Reached after a match or when the old list runs out, so each
                            // passenger does one search at most.
                            break;
                        }
                        // Advances for every international passenger, matched or not, which keeps
                        // the index in step with the rebuilt list.
                        ++rebuiltIndex;
                    }
                }

                // The list is swapped first, so the price text, the broadcast event and the
                // refresh all see the rebuilt list.
                AddInfoBlock2.this.childBlock.getPresenter().postDataList = rebuiltList;
                AddInfoBlock2.this.childBlock.getPresenter().updateBaggagePriceText();
                AddInfoBlock2.this.sendEvent("ADDINFO_CHANGED_EVENT", ((Object)AddInfoBlock2.this.childBlock.getPresenter().postDataList));
                AddInfoBlock2.this.childBlock.getPresenter().notifyChanged(65535);
            }
        });
        // The payload is the list of groups returned by the selection page.
        this.subscribe("USER_SELECTED_ADD_INFO_FINISHED", List.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object selections) {
                if(PatchProxy.isSupport(new Object[]{selections}, this, changeQuickRedirect, false, "422a42b0db23311f25ac1fd09245a131", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selections}, this, changeQuickRedirect, false, "422a42b0db23311f25ac1fd09245a131", new Class[]{List.class}, Void.TYPE);
                    return;
                }

                AddInfoBlock2.applyUserSelection(AddInfoBlock2.this, ((List)selections));
            }
        });
    }

    /**
     * Static, so it takes the block explicitly. It rebuilds each returned group's sale baggage
     * from the selected items and then refreshes once for the whole batch.
     */
    public static void applyUserSelection(AddInfoBlock2 block, List selections) {
        if(PatchProxy.isSupport(new Object[]{selections}, block, changeQuickRedirect, false, "227140117d756be69443f71537b52e2e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selections}, block, changeQuickRedirect, false, "227140117d756be69443f71537b52e2e", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // collect the products of every add-info of type 1
        AddInfoPresenter presenter = block.childBlock.getPresenter();
        List<INTLAddInfoProduct> saleProducts;
        if(PatchProxy.isSupport(new Object[0], presenter, AddInfoPresenter.changeQuickRedirect, false, "9458d5a05a23ed2494781fa8b29f95ef", 4611686018427387904L, new Class[0], List.class)) {
            saleProducts = (List)PatchProxy.accessDispatch(new Object[0], presenter, AddInfoPresenter.changeQuickRedirect, false, "9458d5a05a23ed2494781fa8b29f95ef", new Class[0], List.class);
        } else {
            saleProducts = new ArrayList<>();
            // With no model or no add-info, saleProducts stays empty. No item can then match, so
            // every returned passenger's prices are cleared and nothing is added back.
            if(presenter.getModel() != null && !CollectionUtils.isEmpty(((BaggageBuilder)presenter.getModel()).addInfoList)) {
                for(INTLAddInfo addInfo : ((BaggageBuilder)presenter.getModel()).addInfoList) {
                    if(addInfo != null && !CollectionUtils.isEmpty(addInfo.valueAddedSegments)) {
                        for(INTLAddInfoSegment segment : addInfo.valueAddedSegments) {
                            // The type-1 test belongs to the add-info but is checked per segment,
                            // so no segment of another type contributes products.
                            if(segment != null && addInfo.type == 1 && !CollectionUtils.isEmpty(segment.productDetail)) {
                                for(INTLAddInfoProduct product : segment.productDetail) {
                                    if(product != null) {
                                        saleProducts.add(product);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Iterator selectionIterator = selections.iterator();
        while(true) {
            // Price text, the change broadcast and the refresh run once, after all groups are
            // applied.
            if(!selectionIterator.hasNext()) {
                block.childBlock.getPresenter().updateBaggagePriceText();
                block.sendEvent("ADDINFO_CHANGED_EVENT", block.childBlock.getPresenter().postDataList);
                block.childBlock.getPresenter().notifyChanged(65535);
                return;
            }

            Object group = selectionIterator.next();
            // Each group scans the whole post-data list, and every entry whose id equals the group
            // key is processed, not only the first.
            List postDataList = block.childBlock.getPresenter().postDataList;
            Iterator dataIterator = postDataList.iterator();
            while(true) {
                if(!dataIterator.hasNext()) {
                    break;
                }

                Object data = dataIterator.next();
                if(!TextUtils.equals((((AddInfoPostData)data).id), ((AirlineXProductInfo.XProductGroup)group).key)) {
                    continue;
                }

                // Prices are cleared before refilling, so an item missing from the returned
                // sections is dropped from that passenger's sale baggage.
                block.clearBaggagePrices(((AddInfoPostData)data).saleBaggageList);
                Iterator sectionIterator = (((AirlineXProductInfo.XProductGroup)group).sections).iterator();
                while(true) {
                    if(!sectionIterator.hasNext()) {
                        break;
                    }

                    Object section = sectionIterator.next();
                    // Null or empty sections are skipped, and null items inside a section are
                    // skipped below.
                    if(CollectionUtils.isEmpty(((List)section))) {
                        continue;
                    }

                    Iterator itemIterator = ((List)section).iterator();
                    while(itemIterator.hasNext()) {
                        Object item = itemIterator.next();
                        if(((AirlineXProductInfo.XProductItem)item) == null) {
                            continue;
                        }

                        block.fillSaleBaggage(((AddInfoPostData)data).saleBaggageList, ((AirlineXProductInfo.XProductItem)item), saleProducts);
                    }
                }
            }
        }
    }
}
