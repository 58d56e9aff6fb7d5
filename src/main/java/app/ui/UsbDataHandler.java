package app.ui;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import org.obvavia.albatross.R;
import org.obvavia.albatross.UsbActivity;
import org.obvavia.albatross.data.UsbData;

/**
 * Appends each received USB payload as a new text line under the existing content.
 */
public final class UsbDataHandler extends s.p.c.l implements s.p.b.l<UsbData, s.j_2> {
  public final UsbActivity activity;
  public UsbDataHandler(UsbActivity activity) {
    super(1);
    this.activity = activity;
  }
  @Override
  public Object invoke(Object it) {
    UsbData it1 = (UsbData) it;
    s.p.c.k.e(it1, "it");
    TextView textView = (TextView) this.activity.findViewById(R.id.data_text_view);
    // Does nothing when the view is absent from the current layout.
    if (textView != null) {
      byte[] data = it1.getData$app_release();
      Collection collection = new ArrayList(data.length);

      // each byte is shown as one character
      for (byte b : data) {
        // The byte is sign-extended to char, so values above 127 become high code points, not 128
        // to 255.
        collection.add(Character.valueOf((char) b));
      }
      // Joins with an empty separator, giving one string of raw characters, e.g. bytes 72,105 give
      // "Hi".
      String csv = s.k.e.l((Iterable)collection, "",  null, null, 0, null, null, 62);
      textView.setText(new StringBuilder().append(textView.getText()).append('\n').append(csv).toString());
    }
    return s.j_2.a ;
  }
}
