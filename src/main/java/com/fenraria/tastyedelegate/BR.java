/*
 * Compile-time integer ids, one per name, running 0 through 13 without repeats; since each is
 * public static final, code that uses them compiles the number in rather than reading this class.
 */
package com.fenraria.tastyedelegate;

public class BR {
  public static final int _all = 0;

  public static final int contactUs = 1;

  public static final int phoneViewModel = 2;

  public static final int pass = 3;

  public static final int registerationViewModel = 4;

  public static final int registerationVieModel = 5;

  public static final int login = 6;

  public static final int forgetViewModel = 7;

  public static final int home = 8;

  public static final int abouApp = 9;

  public static final int newPassVM = 10;

  public static final int user = 11;

  public static final int loginViewModel = 12;

  public static final int order = 13;
}
