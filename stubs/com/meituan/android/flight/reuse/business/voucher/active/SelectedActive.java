// Stand-in for the maker's voucher library: a discount the user picked on the voucher screen (id and type).
package com.meituan.android.flight.reuse.business.voucher.active;

import java.io.Serializable;

public class SelectedActive implements Serializable {
    public String id;
    public int activeType;
}
