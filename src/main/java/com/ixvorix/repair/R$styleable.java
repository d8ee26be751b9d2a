/*
 * Pairs an int array with named indices into it, so callers address elements without bare
 * positions.
 */
package com.ixvorix.repair;

/** 定义应用封装资源 */
public final class R$styleable {
  // top_progress_bar 数组中的属性下标
  public static final int top_progress_bar_max = 0;
  public static final int top_progress_bar_progress = 1;
  public static final int top_progress_bar_progressColor = 2;
  public static final int top_progress_bar_progressHeight = 3;
  /**
   * Four entries, one for each index 0 through 3 declared above.
   */
  public static final int[] top_progress_bar = new int[] {
    2130969399,
    2130969540,
    2130969543,
    2130969544,
  };

  private R$styleable() {}
}
