/*
 * Turns the add-info entries in addInfoList into SaleBaggage items, one per segment of each entry
 * whose type is 1, and stores them in saleBaggageList. The caller fills addInfoList and then calls
 * buildSaleBaggages; the result replaces saleBaggageList each time. Within a segment, every
 * product is tagged with the segment key and category name, and only those with selected equal to
 * 1 become BaggagePrice entries with a count of 1.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLAddInfo;
import com.meituan.android.intl.flight.model.international.INTLAddInfoProduct;
import com.meituan.android.intl.flight.model.international.INTLAddInfoSegment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BaggageBuilder {
    public static ChangeQuickRedirect patchRedirect;
    public List<AddInfoPostData.SaleBaggage> saleBaggageList;
    public List<INTLAddInfo> addInfoList;
    public List<PlanePassengerData> passengerList;

    public BaggageBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78e3b4a528abe1da940c7e2a8ab410cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78e3b4a528abe1da940c7e2a8ab410cf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the baggage list of every value-added segment from addInfoList.
     */
    public final void buildSaleBaggages() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f25a34f7eed081512d3c87255f98b20e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f25a34f7eed081512d3c87255f98b20e", new Class[0], Void.TYPE);
            return;
        }
        // saleBaggageList becomes null when addInfoList is null or empty, but an empty list when
        // entries exist and none yields a segment.
        saleBaggageList = buildAddInfoPostData();
    }


    private List<AddInfoPostData.SaleBaggage> buildAddInfoPostData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01da2b9a0552f603591f3eb408c6b6e8", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01da2b9a0552f603591f3eb408c6b6e8", new Class[0], List.class);
        }
        if (CollectionUtils.isEmpty(addInfoList)) {
            return null;
        }

        List<AddInfoPostData.SaleBaggage> infos = new ArrayList<>();
        for (final INTLAddInfo addInfo : addInfoList) {
            // Null entries and entries without value-added segments contribute nothing.
            if (addInfo == null || CollectionUtils.isEmpty(addInfo.valueAddedSegments)) {
                continue;
            }
            for (INTLAddInfoSegment segment : addInfo.valueAddedSegments) {
                // The type is checked per segment, so an entry whose type is not 1 contributes no
                // segments at all.
                if (segment != null && addInfo.type == 1) {
                    AddInfoPostData.SaleBaggage item = new AddInfoPostData.SaleBaggage(segment.segmentKey);
                    item.name = addInfo.name;
                    // The expression is true unless segmentType is 2, so only 2 marks a return
                    // leg: 1 gives forward, 2 gives return, and 0 or any unknown value also counts
                    // as forward.
                    item.isForward = segment.segmentType == 1 || segment.segmentType != 2;
                    if (!CollectionUtils.isEmpty(segment.productDetail)) {
                        for (INTLAddInfoProduct product : segment.productDetail) {
                            if (product == null) {
                                continue;
                            }
                            // The input product is changed for every non-null product, selected or
                            // not, so the source data carries the segment key and category name
                            // after building.
                            product.setCustomId(segment.segmentKey);
                            product.categoryName = addInfo.name;
                            if (product.selected == 1) {
                                AddInfoPostData.BaggagePrice price = new AddInfoPostData.BaggagePrice();
                                // The id is read from customId after setCustomId has run on this
                                // product.
                                price.id = product.customId;
                                // Each selected product counts as one piece of baggage.
                                price.count = 1;
                                price.name = product.productName;
                                price.price = product.price;
                                price.weight = product.productVal;
                                price.unit = product.productUnit;
                                item.baggagePriceList.add(price);
                            }
                        }
                    }
                    // The segment is added even when none of its products is selected, leaving it
                    // with an empty price list.
                    infos.add(item);
                }
            }
        }
        return infos;
    }
}
