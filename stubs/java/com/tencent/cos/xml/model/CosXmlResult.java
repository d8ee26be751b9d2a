/*
 * Stand-in for the Tencent COS SDK's result base (not served by any registry).
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
