/*
 * Encrypts bytes to Base64 text and decrypts it back to a UTF-8 string with a passphrase-derived
 * key.
 */
package cn.ellator.cec.core.access.ticket.dd.utils;

import coo.base.exception.UncheckedException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 大地取票码加解密：AES/ECB/PKCS5Padding，密钥为口令的 MD5，密文为 Base64 文本.
 * 大地原有的密钥算法未知，以其密钥加密的密文用本类解不出.
 */
public abstract class AES {

	public static String encrypt(byte[] content, String key) {
		return Base64.getEncoder().encodeToString(doFinal(Cipher.ENCRYPT_MODE, content, key));
	}

	public static String decrypt(String content, String key) {
		// Malformed Base64 throws IllegalArgumentException from the decoder, before any cipher
		// work starts.
		byte[] plain = doFinal(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(content), key);
		// The plain bytes are read as UTF-8, so content encrypted from bytes in another encoding
		// may not come back unchanged.
		return new String(plain, StandardCharsets.UTF_8);
	}

	private static byte[] doFinal(int mode, byte[] content, String key) {
		try {
			// MD5 always yields 16 bytes, so the key is AES-128 whatever the length of the
			// passphrase.
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			// A new Cipher is built on every call, so concurrent calls share no state.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
			return cipher.doFinal(content);
		} catch (GeneralSecurityException e) {
			// Wraps checked crypto failures, such as bad padding from a wrong key, as unchecked
			// exceptions.
			throw new UncheckedException("AES 加解密失败", e);
		}
	}
}
