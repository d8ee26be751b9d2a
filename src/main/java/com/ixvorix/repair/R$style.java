/*
 * Holds named int constants that other code can use by name instead of by literal value; the class
 * has no state or behaviour and cannot be instantiated.
 */
package com.ixvorix.repair;

/** 定义应用封装资源 */
public final class R$style {
  public static final int AppTheme = 2131951625;
  public static final int BottomDialog = 2131951905;
  public static final int MatchWrap = 2131951926;
  public static final int MatchWrap_Horizontal = 2131951927;
  public static final int MatchWrap_Vertical = 2131951928;
  public static final int ProgressBarBlue = 2131951971;
  public static final int SplashTheme = 2131952050;
  public static final int Transparent = 2131952390;
  public static final int Upgrade_Dialog = 2131952393;
  public static final int WrapWrap = 2131952770;
  public static final int WrapWrap_Horizontal = 2131952771;
  public static final int WrapWrap_Vertical = 2131952772;
  public static final int main_menu_photo_anim = 2131952775;
  public static final int noAnimation = 2131952776;

  /**
   * The private constructor keeps this a pure constant holder that nothing can instantiate.
   */
  private R$style() {}
}
