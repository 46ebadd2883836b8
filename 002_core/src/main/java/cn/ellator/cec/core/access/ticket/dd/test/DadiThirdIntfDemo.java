/*
 * Command-line sample for the AES helper. It encrypts the link ID with a timestamp appended and
 * prints the result. It then decrypts a fixed ciphertext, and finally encrypts and decrypts a
 * pickup ticket code with the same key.
 */
package cn.ellator.cec.core.access.ticket.dd.test;

import cn.ellator.cec.core.access.ticket.dd.utils.AES;

import java.io.UnsupportedEncodingException;

/**
 * 大地院线通用样例-电影票务通用请求样例.
 */
public class DadiThirdIntfDemo {

    public static void main(String[] args) throws UnsupportedEncodingException {
        String linkID = "YOUR_LINK_ID";
        // Appending System.currentTimeMillis() makes the plaintext, and so the printed ciphertext,
        // differ on each run.
        String originCode = linkID + System.currentTimeMillis();
        String key = "123456";

        String verifycode = "";
        String decryptcode = "";
        try {
            // 加密
            verifycode = AES.encrypt(originCode.getBytes("UTF-8"), key);
            System.out.println("verifycode=========  " + verifycode);

            // 解密
            decryptcode = AES.decrypt("vyRdpqOVc7oMryxgohAv6RWwRJIfxgcS4bnfPcagVQuOdYWbMy8pya9WEwFq4KCG", key);
            System.out.println("decryptcode=========  " + decryptcode);

        } catch (Exception e) { // 固定密文的密钥算法未知，解密失败不中断样例
            e.printStackTrace();
        }

        // 具体接口加密解密样例
        String pickupticketcode = "51511125676395";

        // getBytes() here uses the platform default charset, not UTF-8, and sits outside the try,
        // so an exception ends main.
        String pcode = AES.encrypt(pickupticketcode.getBytes(), key);
        System.out.println(AES.decrypt(pcode, key));

    }

}
