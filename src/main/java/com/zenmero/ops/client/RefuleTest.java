/*
 * Checks one RSA signature by passing a certificate file path, the UTF-8 bytes of a fixed
 * refund-result query string and the Base64-decoded signature to SecurityUtil.verifyByRSA, then
 * prints the boolean it returns.
 */
package com.zenmero.ops.client;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.util.encoders.Base64;

public class RefuleTest {

	public static void main(String[] args) throws UnsupportedEncodingException {
		String path = "F:\\ops-prod.cer";
		String src = "merchantId=102900161024001&version=v2.3&signType=1&orderNo=1477373672&orderAmount=1&orderDatetime=20161025133432&refundAmount=1&refundResult=20&mchtRefundOrderNo=1477373672&refundDatetime=20161025133658";
		String sign = "ugzi8VS+UOg4Mkc/EFTwhWY3rI6a+p9+Y6iW84Zf0z77Ektg1glhdVUHAgfuIIBWg1WBDSUNGVA3u+KBZEWvvrJf7jyGx2UlsjhJzyZejSURDZfmTl8lx0ljdgSxBxmtX0g62DLh0ORRTll5dD4kjSuI8xV3N/otyyUFAjpgxDM0qvEKZQMWBwB3PdeE7ZIkfoAYuRlGdxbjB3bQIqUY9AgmzDKUpNeAVUbrDjhWx+wkVd1wDdM/NiHFXxrK9OHcVhws3JDomlkjCvgh1HD/DpgoKovCn42yYeL2ZCRyAHEGdO83sKuiziCq5Btzgovva2ipUZM5yecz9eJAlCegmw==";
		// getBytes with the charset name "UTF-8" is what throws the checked
		// UnsupportedEncodingException declared on main.
		boolean returnValue = SecurityUtil.verifyByRSA(path, src.getBytes("UTF-8"), Base64.decode(sign));
		
		System.out.println(returnValue);
	}

}
