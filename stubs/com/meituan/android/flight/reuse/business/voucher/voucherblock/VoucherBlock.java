// Stand-in for the maker's voucher library: the voucher row's callback to open the voucher screen.
package com.meituan.android.flight.reuse.business.voucher.voucherblock;

public interface VoucherBlock {
    interface Callback {
        void startVoucherVerify();
    }
}
