package in.rg.rgvtrack.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn in the app's SF UI Text font. The font is read from the assets once and shared.
 */
public class TTextViewSfUiText extends AppCompatTextView {
    private static Typeface typeface;

    public TTextViewSfUiText(Context context) {
        super(context);
        setFont();
    }

    public TTextViewSfUiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public TTextViewSfUiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // The layout editor's preview has no assets to read from.
        if (isInEditMode()) return;
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-UI-Text-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
