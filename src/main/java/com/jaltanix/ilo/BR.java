/*
 * Fixed int ids for bindable property names: _all is 0, the named properties take 1 to 6.
 */
package com.jaltanix.ilo;

public class BR {
  public static final int _all = 0;

  public static final int notification = 1;

  public static final int resource = 2;

  public static final int session = 3;

  public static final int attendees = 4;

  public static final int speaker = 5;

  public static final int course = 6;
}
