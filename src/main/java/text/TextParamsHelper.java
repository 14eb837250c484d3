/*
 * Wraps the platform PrecomputedText.Params builder: one method creates a builder from a paint,
 * and the other builds it and discards the result.
 */
package text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsHelper {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
