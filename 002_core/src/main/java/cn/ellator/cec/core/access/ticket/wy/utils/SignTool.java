/*
 * Signs WY requests with a lowercase hex MD5 digest.
 */
package cn.ellator.cec.core.access.ticket.wy.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * WY接口签名：参数串后接应用密钥的MD5（32位小写十六进制）
 */
public class SignTool {

	public static String sign(String appKey, String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest((text + appKey).getBytes(StandardCharsets.UTF_8));
		// %032x pads with leading zeros, so the result keeps 32 digits even when the digest starts
		// with zero bits.
		return String.format("%032x", new BigInteger(1, digest));
	}
}
