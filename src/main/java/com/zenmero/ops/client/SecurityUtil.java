/*
 * Provides two signature primitives: the uppercase hex MD5 of a string's UTF-8 bytes, and a
 * SHA1withRSA check against the public key of an X.509 certificate file.
 */
package com.zenmero.ops.client;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;

import org.bouncycastle.util.encoders.Hex;

public class SecurityUtil {

	public static String MD5Hex(String src) throws Exception {
		return Hex.toHexString(MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"))).toUpperCase();
	}

	public static boolean verifyByRSA(String certPath, byte[] src, byte[] sign) {
		// The certificate is reread on every call and the stream is closed by try-with-resources.
		// A missing file ends in false.
		try (InputStream in = new FileInputStream(certPath)) {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(in));
			signature.update(src);
			return signature.verify(sign);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
