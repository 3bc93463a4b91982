/*
 * Tests request signing and both result checks, using a certificate and a PKCS12 key store under
 * stubs/. Each RSA test signs a source with the private key, verifies it through the certificate,
 * and then verifies again after one input changes.
 */
package com.zenmero.ops.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;

import com.zenmero.ops.client.web.MerchantClient;

public class GatewaySignatureTest {

	private static final String CERT = "stubs/gateway.cer";

	/** Signs src with the stand-in gateway's private key, as the gateway would. */
	private static byte[] gatewaySign(String src) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/gateway.p12")) {
			store.load(in, "gateway".toCharArray());
		}
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign((PrivateKey) store.getKey("gateway", "gateway".toCharArray()));
		signature.update(src.getBytes("UTF-8"));
		return signature.sign();
	}

	private static PaymentResult result(String signType, String signMsg) {
		PaymentResult result = new PaymentResult();
		result.setMerchantId("100020091218002");
		result.setVersion("v1.0");
		result.setSignType(signType);
		// The empty issuerId, like the unset language, payType, dates and ext fields, drops out of
		// the signed source, leaving seven pairs.
		result.setIssuerId("");
		result.setMchtOrderId("20100426101725005");
		result.setOrderNo("NO20100426101731");
		result.setOrderAmount("9200");
		result.setPayResult("1");
		// key is used only by the MD5 check and certPath only by the RSA check; neither is part of
		// the joined source.
		result.setKey("1234567890");
		result.setCertPath(CERT);
		result.setSignMsg(signMsg);
		return result;
	}

	@Test
	public void signsPaymentRequestByMD5() throws Exception {
		RequestOrder order = new RequestOrder();
		order.setInputCharset(1);
		order.setVersion("v1.0");
		order.setSignType(0);
		order.setMerchantId("100020091218002");
		order.setOrderNo("NB800010001");
		order.setOrderAmount(666600L);
		// The empty productName is left out of the expected source, while productPrice 0 is kept
		// because it is not the empty string.
		order.setProductName("");
		order.setProductPrice(0L);
		order.setPayType(0);
		order.setKey("1234567890");
		String md5 = "B89B2DC7E2699627E8B8C946C7AC967C";
		assertEquals(md5, SecurityUtil.MD5Hex("inputCharset=1&version=v1.0&signType=0&merchantId=100020091218002&orderNo=NB800010001&orderAmount=666600&productPrice=0&payType=0&key=1234567890"));
		// MerchantClient must give the same digest as the literal source, which pins the field
		// order of getSignSrc.
		assertEquals(md5, new MerchantClient().sign(order));
	}

	@Test
	public void verifiesGatewaySignatureWithCertificate() throws Exception {
		byte[] sign = gatewaySign("refundResult=20");
		assertTrue(SecurityUtil.verifyByRSA(CERT, "refundResult=20".getBytes("UTF-8"), sign));
		// One changed character makes the same signature fail, and a missing certificate file
		// returns false rather than throwing.
		assertFalse(SecurityUtil.verifyByRSA(CERT, "refundResult=21".getBytes("UTF-8"), sign));
		assertFalse(SecurityUtil.verifyByRSA("stubs/missing.cer", "refundResult=20".getBytes("UTF-8"), sign));
	}

	@Test
	public void verifiesRSASignedPaymentResult() throws Exception {
		String sign = Base64.toBase64String(gatewaySign("merchantId=100020091218002&version=v1.0&signType=1&paymentOrderId=20100426101725005&orderNo=NO20100426101731&orderAmount=9200&payResult=1"));
		PaymentResult result = result("1", sign);
		assertTrue(result.verify());
		// Changing the amount after signing alters the joined source, so the old signature no
		// longer matches.
		result.setOrderAmount("9201");
		assertFalse(result.verify());
	}

	@Test
	public void verifiesMD5SignedPaymentResult() {
		// The expected digest is written in lowercase and still passes because verify compares
		// ignoring case.
		PaymentResult result = result("0", "b04d24cc8a790a47da5a1414b6681dac");
		assertTrue(result.verify());
		// A different key changes the hashed text, so the digest no longer matches.
		result.setKey("1234567891");
		assertFalse(result.verify());
	}
}
