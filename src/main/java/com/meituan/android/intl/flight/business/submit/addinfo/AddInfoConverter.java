/*
 * Turns a price-check result into the BaggageBuilder model that the add-info presenter reads,
 * putting only the value-added info list and the latest passenger list into a fresh builder.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddInfoConverter implements Converter<INTLPriceCheckResult, BaggageBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddInfoConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9eac748ca91f7d825baace9bd5d9e77", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9eac748ca91f7d825baace9bd5d9e77", new Class[0], Void.TYPE);
        }
    }

    /**
     * The result is dereferenced without a check, so callers must pass a non-null result. The
     * lists the two getters return are stored without being copied here.
     */
    public final BaggageBuilder convert(INTLPriceCheckResult priceCheckResult) {
        INTLPriceCheckResult result = priceCheckResult;
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f1cc9b68cfeae2691654cdff811df594", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, BaggageBuilder.class)) {
            return (BaggageBuilder) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f1cc9b68cfeae2691654cdff811df594", new Class[]{INTLPriceCheckResult.class}, BaggageBuilder.class);
        }
        // A new builder on each call means two conversions never share a model.
        BaggageBuilder baggageBuilder = new BaggageBuilder();
        baggageBuilder.addInfoList = result.getValueAddedInfo();
        baggageBuilder.passengerList = result.getLastestPassengers();
        return baggageBuilder;
    }
}
