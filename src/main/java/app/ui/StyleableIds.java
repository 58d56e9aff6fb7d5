package app.ui;

/**
 * Attribute id arrays, grouped per styleable, that are passed as a set to attribute lookups.
 */
public final class StyleableIds {

  /**
   * Order matters: a lookup returns values by index in this array, so reordering shifts every
   * index.
   */
  public static final int[] dialogAttrs = new int[]{
      2130969178,
      2130969193,
      2130969194,
      2130969456
  };
  public static final int[] groupAttrs = new int[]{
      2130969151,
      2130969160,
      2130969195,
      2130969443
  };
  public static final int[] pairAttrs = new int[]{
      2130968986,
      2130969406
  };
  public static final int[] primaryAttrs = new int[]{
      2130968718,
      2130968996
  };
  public static final int[] secondaryAttrs = new int[]{
      2130968785,
      2130968786
  };
  public static final int[] singleAttr = new int[]{
      2130969178
  };
  /**
   * Several ids here also appear in the other arrays; keep each array's own order when editing.
   */
  public static final int[] themeAttrs = new int[]{
      16843088,
      16843296,
      16843364,
      2130968875,
      2130968992,
      2130969151,
      2130969160,
      2130969178,
      2130969184,
      2130969311,
      2130969450,
      2130969456,
      2130969457,
      2130969458,
      2130969459,
      2130969460
  };
}
