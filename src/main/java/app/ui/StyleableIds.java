/*
 * Static arrays of attribute resource ids grouped by the views or dialogs that read them. When one
 * is passed to obtainStyledAttributes, values come back at matching indexes, so reordering entries
 * shifts every index a reader relies on.
 */
package app.ui;

import org.obvavia.albatross.R;

public final class StyleableIds {

  public static final int[] dialogAttrs = new int[]{
      R.attr.name,
      R.attr.options,
      R.attr.optionsValues,
      R.attr.value
  };
  public static final int[] groupAttrs = new int[]{
      R.attr.max,
      R.attr.min,
      R.attr.orientation,
      R.attr.type
  };
  public static final int[] pairAttrs = new int[]{
      R.attr.icon,
      R.attr.title
  };
  public static final int[] primaryAttrs = new int[]{
      R.attr.checkboxTitle,
      R.attr.isChecked
  };
  public static final int[] secondaryAttrs = new int[]{
      R.attr.colorTitle,
      R.attr.colorValue
  };
  public static final int[] singleAttr = new int[]{
      R.attr.name
  };
  /**
   * Holds three literal ids followed by app attributes. name, max, min and value also appear in
   * smaller arrays, each at its own index there.
   */
  public static final int[] themeAttrs = new int[]{
      16843088,
      16843296,
      16843364,
      R.attr.editEnabled,
      R.attr.infoMode,
      R.attr.max,
      R.attr.min,
      R.attr.name,
      R.attr.numOfDecimals,
      R.attr.step,
      R.attr.uiType,
      R.attr.value,
      R.attr.valueFloat,
      R.attr.valueInt,
      R.attr.valueShort,
      R.attr.valueType
  };
}
