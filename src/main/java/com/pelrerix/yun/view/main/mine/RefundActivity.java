package com.pelrerix.yun.view.main.mine;

/**
 * The user's refunds, listed as the red packet records are (layout, adapter and binding).
 */
public class RefundActivity extends RedPacketCenterActivity {

    @Override
    protected String getRecordTitle() {
        return "退款历史";
    }

    @Override
    protected void loadRecords() {
        mApi.getRefundList(35);
    }
}
