/*
 * Callback for incoming USB data that appends the payload bytes, one character per byte, on a new
 * line of the activity's data text view, keeping the earlier text.
 */
package app.ui;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.obvavia.albatross.R;
import org.obvavia.albatross.UsbActivity;
import org.obvavia.albatross.data.UsbData;

public final class UsbDataHandler extends Lambda<Unit> implements Function1<UsbData, Unit> {
  public final UsbActivity activity;
  public UsbDataHandler(UsbActivity activity) {
    super(1);
    this.activity = activity;
  }
  @Override
  public Unit invoke(UsbData it) {
    UsbData it1 = (UsbData) it;
    Intrinsics.checkNotNullParameter(it1, "it");
    TextView textView = (TextView) this.activity.findViewById(R.id.data_text_view);
    // If the view is not in the current layout, nothing is shown and the data is dropped.
    if (textView != null) {
      byte[] data = it1.getData();
      Collection collection = new ArrayList(data.length);

      // each byte is shown as one character
      for (byte b : data) {
        // Java bytes are signed, so a byte of -1 becomes char U+FFFF; bytes 0 to 127 keep their
        // code points.
        collection.add(Character.valueOf((char) b));
      }
      // Joined with no separator, prefix or postfix and no limit (-1), so every character is kept
      // and the truncation marker never appears.
      String csv = CollectionsKt.joinToString((Iterable)collection, "", "", "", -1, "...", null);
      textView.setText(new StringBuilder().append(textView.getText()).append('\n').append(csv).toString());
    }
    return Unit.INSTANCE;
  }
}
