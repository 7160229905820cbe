package com.cymevik.cn.sockpad.entity;

/**
 * Order counts of the user: awaiting payment, awaiting delivery, awaiting receipt.
 */
public class StatisticalResponseData {

    private int status;
    private int payment;
    private int delivered;
    private int received;

    public int getStatus() {
        return status;
    }

    public int getPayment() {
        return payment;
    }

    public int getDelivered() {
        return delivered;
    }

    public int getReceived() {
        return received;
    }
}
