/*
 * Mutable holder with public fields. Nothing here checks the values or fills in defaults.
 */
package unnamed;

/**
 * 生成 AES 密钥的参数：密钥工厂算法、密钥字节数、盐（十六进制）、三段密钥材料（十六进制）和迭代次数
 */
public final class AesKeyParams {
    public String algorithm;
    public int keyLength;
    public String saltHex;
    public String firstPart;
    public String secondPart;
    public String thirdPart;
    public int iterationCount;
}
