/*
 * Holds two fixed arrays of integer attribute identifiers as public static constants for other
 * code to read.
 */
package com.dalvedor;

public final class AttrIds {

  public static final int[] extraAttrs = {
      2130969394, 2130969395};
  public static final int[] customViewAttrs = {
      2130969355, 2130969356,
      2130969357, 2130969358, 2130969359,
      2130969360, 2130969361,
      2130969362, 2130969363, 2130969364,
      2130969365, 2130969366
  };

}
