/*
 * Exercises the merchant client in two steps that main runs in order. testSign fills a
 * RequestOrder and prints the signature that MerchantClient.sign produces from it. testVerify
 * checks a received payment notification twice: once with SecurityUtil.verifyByRSA over a raw
 * query string, a Base64 signature and a certificate path, and once through PaymentResult.verify
 * on a populated result object. Each step catches and prints its own exceptions, so a failed sign
 * still lets verification run.
 */
package com.zenmero.ops.client.web;

import com.zenmero.ops.client.PaymentResult;
import com.zenmero.ops.client.RequestOrder;
import com.zenmero.ops.client.SecurityUtil;
import com.zenmero.ops.client.TrxException;

import org.bouncycastle.util.encoders.Base64;

public class MerchantClientTest {	

	public static void main(String[] args) {
		//生成签名
		testSign();
		//验证签名
		testVerify();
		
	}
	
	/**
	 * 生成签名
	 */
	private static void testSign() {
		RequestOrder order = new RequestOrder();
		order.setInputCharset(1);
		order.setPickupUrl("http://127.0.0.1/demo");
		order.setReceiveUrl("http://127.0.0.1/demo");
		order.setVersion("v1.0");
		order.setLanguage(1);
		order.setSignType(0);
		order.setMerchantId("100020091218002");
		order.setPayerName("测试用户");
		order.setPayerEmail("payer@mail.example");
		order.setPayerTelephone("13800000000");
		order.setOrderNo("NB800010001");
		// Amounts are passed as Long objects, so 666600 is boxed before it reaches the order.
		order.setOrderAmount(new Long(666600));
		order.setOrderCurrency("0");
		order.setOrderDatetime("20100525110000");
		order.setOrderExpireDatetime("20091214230000");
		order.setProductName("DELL");
		order.setProductPrice(new Long(0));
		order.setProductNum(1);
		order.setProductId("P100001");
		order.setExt1("测试用户");
		order.setExt2("测试用户");
		order.setPayType(0);
		order.setKey("1234567890");

		try {
			// If sign throws TrxException, the stack trace is printed and no signMsg line appears.
			String signMsg = new MerchantClient().sign(order);
			System.out.println("signMsg:" + signMsg);
		} catch (TrxException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 验证签名
	 */
	private static void testVerify() {
		String strSrc = "merchantId=100020091218002&version=v1.0&language=1&signType=1&paymentOrderId=20100426101725005&orderNo=NO20100426101731&orderDatetime=20100426101731&orderAmount=9200&payDatetime=20100426101725&payAmount=9200&ext1=r1&ext2=r2&payResult=1&returnDatetime=20100426101728";
		String strMac = "eRO4bRGnVMbyK+wpclrb+BPIt7AWjYWoC8Zqxiulz2LDEMdFKde3vfTmUFljLmqzrL4HrvbmoDNfzDxbzfWXj4Ire/r8g5CEvI7dH9KyETzAx7m+vkcSkVtzOPHwax8AZop5krCKhNrJOAIOFWGRwYO7k/GBUeO3H4p0WdkVUTw=";
		strSrc = "merchantId=100020091218001&version=v1.0&language=1&signType=1&paymentOrderId=20100428143000000&orderNo=NO20100428144404&orderDatetime=20100428144404&orderAmount=1600&payDatetime=20100428143000&payAmount=1600&ext1=\u95c4\u52eb\u59de\u9359\u509b\u669f1&ext2=\u95c4\u52eb\u59de\u9359\u509b\u669f2&payResult=1&returnDatetime=20100428143002";
		strMac = "Zvr3srOsSZBefgHH6aMpmjfjFojEeDOBGHFBcSUbMteeXKAFjAprEYryNVY/895XhY54V1MUWYjbIDrMWgpgzoZYbZwk7nP3bru6FXdS1PBqpIKj6VyZcgK2GimOBUWamlye4SQPk9y5VQePXoocgQUy17JXqwA4zDhXYQEVC4c=";
		
		// The order amount in this sample is written as 0.01, while payAmount is 1.
		strSrc="merchantId=109115711212008&version=v1.0&language=1&signType=1&payType=1&paymentOrderId=20130418172612438&orderNo=NO20130418172653&orderDatetime=20130418172653&orderAmount=0.01&payDatetime=20130418172612&payAmount=1&payResult=1&returnDatetime=20130418173003";
		String signature = "bY/zf+3DqRE2H0TWqNHkUkY0WNZ3fnzOOQT8T+o2aM6C33PW7BWx8+8/9iqE7HEM2coetyoSbtojCB4qjjHXlVletOD5hS9GtEWwxtYbaTo9B2rxsKA47LYjPSnIzadQiREpFEcCtfPWT/KRHHi90dgRhTsNSok379m6Iyj3gW0=";
		String strCertPath = "D:\\cert\\TLCert-prod.cer";
		try {
			// The signature is verified against the UTF-8 bytes of strSrc with the public key in
			// the certificate at strCertPath.
			boolean verifyResult = SecurityUtil.verifyByRSA(strCertPath,strSrc.getBytes("UTF-8"),Base64.decode(signature));
			System.out.println("verifyResult : " + verifyResult);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// strMac is set back to the first sample signature. That sample's source string carries
		// the same values set on paymentResult below: merchant 100020091218002, order
		// NO20100426101731, amount 9200, ext1 r1 and ext2 r2.
		strMac = "eRO4bRGnVMbyK+wpclrb+BPIt7AWjYWoC8Zqxiulz2LDEMdFKde3vfTmUFljLmqzrL4HrvbmoDNfzDxbzfWXj4Ire/r8g5CEvI7dH9KyETzAx7m+vkcSkVtzOPHwax8AZop5krCKhNrJOAIOFWGRwYO7k/GBUeO3H4p0WdkVUTw=";
		PaymentResult paymentResult = new PaymentResult();

		paymentResult.setMerchantId("100020091218002");
		paymentResult.setVersion("v1.0");
		paymentResult.setLanguage("1");
		paymentResult.setSignType("1");

		// payType and issuerId are left null on purpose, since this sample's source string has
		// neither field.
		paymentResult.setPayType(null);
		paymentResult.setIssuerId(null);
		paymentResult.setMchtOrderId("20100426101725005");
		paymentResult.setOrderNo("NO20100426101731");
		paymentResult.setOrderDatetime("20100426101731");
		paymentResult.setOrderAmount("9200");
		paymentResult.setPayDatetime("20100426101725");
		paymentResult.setExt1("r1");
		paymentResult.setExt2("r2");
		paymentResult.setPayResult("1");

		// The key, the signature and the certificate path are all handed to the result object.
		// Which of them verify relies on is decided inside PaymentResult.
		paymentResult.setKey("1234567890");
		paymentResult.setSignMsg(strMac);
		paymentResult.setCertPath(strCertPath);
		
		// This call is outside any try block, so verify declares no checked exception. Its boolean
		// is printed directly.
		boolean verifyResult = paymentResult.verify();
		System.out.println(verifyResult);
		
	}

}
