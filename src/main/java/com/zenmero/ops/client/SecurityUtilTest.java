/*
 * Computes SecurityUtil.MD5Hex over a fixed payment request string whose last parameter is key and
 * prints the digest; any exception from the digest call is printed as a stack trace instead of
 * propagating.
 */
package com.zenmero.ops.client;

public class SecurityUtilTest {
	public static void main(String[] args) {
		testMD5();
	}
	
	private static void testMD5() {
		String src="inputCharset=1&pickupUrl=http://shop.example/Pay_klt/1.aspx&receiveUrl=http://shop.example/Pay_klt/2.aspx&version=v1.0&language=1&signType=1&merchantId=103330150805001&orderNo=H57865348957984&orderAmount=1&orderCurrency=156&productName=Mobile&productPrice=1&productNum=1&payType=0&key=MERCHANT_KEY_PLACEHOLDER";
		String signMsg="FF3BA56A42687DFEC04DC6C3E412A4B1";
		try{
			// print adds no trailing newline.
			System.out.print(SecurityUtil.MD5Hex(src));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
