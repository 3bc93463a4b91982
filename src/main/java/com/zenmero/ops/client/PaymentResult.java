/*
 * Holds the fields of a payment result and checks its signature. verify joins the fields in a
 * fixed order into a name=value source. It then either compares an uppercase MD5 of that source
 * plus the key with signMsg, or checks signMsg as an RSA signature against the certificate file at
 * certPath.
 */
package com.zenmero.ops.client;

import org.bouncycastle.util.encoders.Base64;

public class PaymentResult {

	private String merchantId, version, language, signType, payType, issuerId, mchtOrderId, orderNo, orderDatetime, orderAmount, payDatetime, ext1, ext2, payResult, key, signMsg, certPath;

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setIssuerId(String issuerId) {
		this.issuerId = issuerId;
	}

	public void setMchtOrderId(String mchtOrderId) {
		this.mchtOrderId = mchtOrderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderDatetime(String orderDatetime) {
		this.orderDatetime = orderDatetime;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setPayDatetime(String payDatetime) {
		this.payDatetime = payDatetime;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	public void setCertPath(String certPath) {
		this.certPath = certPath;
	}

	public boolean verify() {
		// Null and empty fields drop out, and mchtOrderId is written under the name
		// paymentOrderId. With the test's values the source is
		// merchantId=100020091218002&version=v1.0&signType=1&paymentOrderId=20100426101725005&orderNo=NO20100426101731&orderAmount=9200&payResult=1.
		String src = RequestOrder.join("merchantId", merchantId, "version", version, "language", language, "signType", signType, "payType", payType, "issuerId", issuerId, "paymentOrderId", mchtOrderId, "orderNo", orderNo, "orderDatetime", orderDatetime, "orderAmount", orderAmount, "payDatetime", payDatetime, "ext1", ext1, "ext2", ext2, "payResult", payResult);
		try {
			// Only signType "0" selects MD5; any other value, null included, goes to the RSA
			// check.
			if ("0".equals(signType)) {
				// equalsIgnoreCase lets a lowercase signMsg match the uppercase digest; a null key
				// is concatenated as the text null.
				return SecurityUtil.MD5Hex(src + "&key=" + key).equalsIgnoreCase(signMsg);
			}
			// signMsg is Base64-decoded and checked against the UTF-8 bytes of the same source.
			return SecurityUtil.verifyByRSA(certPath, src.getBytes("UTF-8"), Base64.decode(signMsg));
		} catch (Exception e) {
			// Any exception is reported as a failed check rather than thrown.
			e.printStackTrace();
			return false;
		}
	}
}
