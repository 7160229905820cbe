/*
 * Plain holder for a payment result: status fields plus the values a client payment call needs,
 * each reached through its own getter and setter with no checks or conversion.
 */
package com.cymevik.cn.sockpad.entity;

public class PaymentDetailInfo {

	private String state;
	private String msg;

	/**
	 * Primitives start at false and 0 rather than null, so an object whose rs was never set reads
	 * as false and an unset TimeStamp reads as 0.
	 */
	private boolean rs;
	private long TimeStamp;

	private String order_id;
	private String paytype;
	/**
	 * Field names keep a capital first letter while accessors use normal bean casing, e.g. field
	 * OutTradeNo behind getOutTradeNo, so code matching field names and code matching accessors
	 * see different spellings.
	 */
	private String OutTradeNo;
	private String AppId;
	private String NonceStr;
	private String Package;
	private String PartnerId;
	private String PrepayId;
	private String ReturnCode;
	private String ReturnMsg;
	private String NotifyUrl;
	private String ShowResultUrl;
	private String Sign;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOutTradeNo() {
		return OutTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		OutTradeNo = outTradeNo;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getNonceStr() {
		return NonceStr;
	}

	public void setNonceStr(String nonceStr) {
		NonceStr = nonceStr;
	}

	public String getPackage() {
		return Package;
	}

	/**
	 * The parameter is named package1 because package is a reserved word in Java.
	 */
	public void setPackage(String package1) {
		Package = package1;
	}

	public String getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(String partnerId) {
		PartnerId = partnerId;
	}

	public String getPrepayId() {
		return PrepayId;
	}

	public void setPrepayId(String prepayId) {
		PrepayId = prepayId;
	}

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public String getReturnMsg() {
		return ReturnMsg;
	}

	public void setReturnMsg(String returnMsg) {
		ReturnMsg = returnMsg;
	}

	public String getNotifyUrl() {
		return NotifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		NotifyUrl = notifyUrl;
	}

	public String getShowResultUrl() {
		return ShowResultUrl;
	}

	public void setShowResultUrl(String showResultUrl) {
		ShowResultUrl = showResultUrl;
	}

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public long getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		TimeStamp = timeStamp;
	}

	/**
	 * The accessor keeps the underscore of order_id, giving getOrder_id rather than getOrderId.
	 */
	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public boolean isRs() {
		return rs;
	}

	public void setRs(boolean rs) {
		this.rs = rs;
	}

}
