/*
 * Two named int constants in a non-instantiable holder class.
 */
package com.ixvorix.repair;

/** 定义应用封装资源 */
public final class R$xml {
  public static final int network_security_config = 2132082688;
  public static final int provider_paths = 2132082689;

  private R$xml() {}
}
