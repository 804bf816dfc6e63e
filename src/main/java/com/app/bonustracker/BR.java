/*
 * Integer ids for bindable names, equal to their positions in the mapper's key array.
 */
package com.app.bonustracker;

public class BR {
  public static final int _all = 0;

  public static final int code = 1;

  public static final int hasService = 2;

  public static final int nfe = 3;

  public static final int user = 4;
}
