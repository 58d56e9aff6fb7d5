package app.vario;

import java.text.NumberFormat;
import java.text.ParseException;

public final class FloatMath {


    // Difference of two angles in radians, wrapped into -PI..PI
    public static final float wrapAngle(float angle, float delta) {
        float difference = angle - delta;
        float result = difference;
        double delta1 = (double) difference;
        if (delta1 > 3.14159265359) {
            delta1 -= 6.28318530718;
            result = (float) delta1;
        } else if (delta1 < -3.14159265359) {
            delta1 += 6.28318530718;
            result = (float) delta1;
        }

        return result;
    }


    public static final float parseFloatSafe(String text) {
        float result;
        boolean notEmpty;
        if (text != null) {
            if (text.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            if (notEmpty) {
                try {
                    Float parsed;
                    if ((parsed = q.a.s.a.h0(text)) == null) {
                        result = NumberFormat.getInstance().parse(text).floatValue();
                    } else {
                        result = parsed;
                    }
                } catch (NumberFormatException | ParseException e) {
                    e.printStackTrace();
                    result = 0.0F;
                }

                return result;
            }
        }

        return 0.0F;
    }
}
