/*
 * Collects the fields of a payment request and builds the source string that MerchantClient
 * hashes; join also serves PaymentResult. Numeric fields use wrapper types, so an unset one stays
 * null and drops out of the source, while a set zero is kept.
 */
package com.zenmero.ops.client;

public class RequestOrder {

	/**
	 * Null here means not set, which join skips; the setters take primitives, so once set a value
	 * cannot be cleared back to null.
	 */
	private Integer inputCharset, language, signType, productNum, payType;
	private Long orderAmount, productPrice;
	private String pickupUrl, receiveUrl, version, merchantId, payerName, payerEmail, payerTelephone, orderNo, orderCurrency, orderDatetime, orderExpireDatetime, productName, productId, ext1, ext2, key;

	public void setInputCharset(int inputCharset) {
		this.inputCharset = inputCharset;
	}

	public void setPickupUrl(String pickupUrl) {
		this.pickupUrl = pickupUrl;
	}

	public void setReceiveUrl(String receiveUrl) {
		this.receiveUrl = receiveUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public void setSignType(int signType) {
		this.signType = signType;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public void setPayerEmail(String payerEmail) {
		this.payerEmail = payerEmail;
	}

	public void setPayerTelephone(String payerTelephone) {
		this.payerTelephone = payerTelephone;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderAmount(Long orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public void setOrderDatetime(String orderDatetime) {
		this.orderDatetime = orderDatetime;
	}

	public void setOrderExpireDatetime(String orderExpireDatetime) {
		this.orderExpireDatetime = orderExpireDatetime;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(Long productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSignSrc() {
		// The pair order is fixed and key comes last as key=value, so reordering or renaming any
		// pair changes the hash. In the test, productName is empty and productPrice is 0, which
		// gives
		// inputCharset=1&version=v1.0&signType=0&merchantId=100020091218002&orderNo=NB800010001&orderAmount=666600&productPrice=0&payType=0&key=1234567890.
		return join("inputCharset", inputCharset, "pickupUrl", pickupUrl, "receiveUrl", receiveUrl, "version", version, "language", language, "signType", signType, "merchantId", merchantId, "payerName", payerName, "payerEmail", payerEmail, "payerTelephone", payerTelephone, "orderNo", orderNo, "orderAmount", orderAmount, "orderCurrency", orderCurrency, "orderDatetime", orderDatetime, "orderExpireDatetime", orderExpireDatetime, "productName", productName, "productPrice", productPrice, "productNum", productNum, "productId", productId, "ext1", ext1, "ext2", ext2, "payType", payType, "key", key);
	}

	/** Joins the name and value pairs as name=value with &, leaving out null and empty values. */
	static String join(Object... pairs) {
		StringBuilder src = new StringBuilder();
		// Steps by two, reading pairs[i] as a name and pairs[i+1] as its value, so pairs needs an
		// even length; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2) {
			// Only the String "" counts as empty, and a numeric 0 is kept. For example, join("a",
			// "1", "b", null, "c", "", "d", 0) gives a=1&d=0.
			if (pairs[i + 1] != null && !"".equals(pairs[i + 1])) {
				// The & is written before every kept pair except the first, so skipped leading
				// pairs leave no stray separator; values are appended in their toString form.
				src.append(src.length() > 0 ? "&" : "").append(pairs[i]).append('=').append(pairs[i + 1]);
			}
		}
		return src.toString();
	}
}
