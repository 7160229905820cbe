package com.cymevik.cn.sockpad.entity;

/**
 * Reply of the VIP upgrade call: the payment string (Alipay order string, or URL-encoded JSON of
 * PaymentDetailInfo for WeChat). The field name is spelled as the server sends it.
 */
public class PaymentInfo {

    private String paymenet;

    public String getPaymenet() {
        return paymenet;
    }
}
