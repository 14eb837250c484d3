/*
 * Holds a text paint together with a text direction, break strategy and hyphenation frequency,
 * either given directly or copied from platform PrecomputedText.Params. Two instances are equal
 * when these values and the paint's size, scale, skew, letter spacing, font features, flags,
 * locales and typeface match. On API 29 and later, the first constructor also builds platform
 * params from the same values.
 */
package text;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Holds the parameters used for text layout.
 * <p>
 * This is a pure data object.
 */
public final class TextLayoutParams {

    /**
     * Only the reference is kept, so later changes to the paint also change what equals, hashCode
     * and toString see.
     */
    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint,
                            TextDirectionHeuristic direction, int strategy,
                            int hyphenationFrequency) {
        // On API 29+ the platform params are built once; the result is not kept.
        if (Build.VERSION.SDK_INT >= 29) {
            TextParamsHelper.buildParams(TextParamsHelper
                    .createParamsBuilder(textPaint).setBreakStrategy(strategy)
                    .setHyphenationFrequency(hyphenationFrequency).setTextDirection(direction));
        }
        this.textPaint = textPaint;
        this.textDirection = direction;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * The text direction is compared by reference, and the typeface is compared so that two null
     * typefaces are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        final TextLayoutParams param = (TextLayoutParams) o;
        return this.breakStrategy == param.breakStrategy
                && this.hyphenationFrequency == param.hyphenationFrequency
                && this.textPaint.getTextSize() == param.textPaint.getTextSize()
                && this.textPaint.getTextScaleX() == param.textPaint.getTextScaleX()
                && this.textPaint.getTextSkewX() == param.textPaint.getTextSkewX()
                && this.textPaint.getLetterSpacing() == param.textPaint.getLetterSpacing()
                && TextUtils.equals(this.textPaint.getFontFeatureSettings(),
                param.textPaint.getFontFeatureSettings())
                && this.textPaint.getFlags() == param.textPaint.getFlags()
                && this.textPaint.getTextLocales().equals(param.textPaint.getTextLocales())
                && (this.textPaint.getTypeface() == null ? param.textPaint.getTypeface() == null
                : this.textPaint.getTypeface().equals(param.textPaint.getTypeface()))
                && this.textDirection == param.textDirection;
    }

    /**
     * Every hashed value is also compared in equals, so two equal instances get the same hash;
     * font feature settings are compared but not hashed.
     */
    @Override
    public final int hashCode() {
        return Objects.hash((float) textPaint.getTextSize(),
                (float) textPaint.getTextScaleX(),
                (float) textPaint.getTextSkewX(),
                (float) textPaint.getLetterSpacing(),
                (int) textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    /**
     * Also prints elegant text height and font variation settings, which equals does not compare.
     */
    @Override
    public final String toString() {
        return "{"
                + "textSize=" + textPaint.getTextSize()
                + ", textScaleX=" + textPaint.getTextScaleX()
                + ", textSkewX=" + textPaint.getTextSkewX()
                + ", letterSpacing=" + textPaint.getLetterSpacing()
                + ", elegantTextHeight=" + textPaint.isElegantTextHeight()
                + ", textLocale=" + textPaint.getTextLocales()
                + ", typeface=" + textPaint.getTypeface()
                + ", variationSettings=" + textPaint.getFontVariationSettings()
                + ", textDir=" + textDirection
                + ", breakStrategy=" + breakStrategy
                + ", hyphenationFrequency=" + hyphenationFrequency
                + "}";
    }

    /**
     * Copies the four values from platform params without building anything.
     */
    public TextLayoutParams(PrecomputedText.Params param) {
        this.textPaint = param.getTextPaint();
        this.textDirection = param.getTextDirection();
        this.breakStrategy = param.getBreakStrategy();
        this.hyphenationFrequency = param.getHyphenationFrequency();
    }

}
