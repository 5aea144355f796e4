/*
 * A text view that adds nothing to AppCompatTextView; both constructors pass their arguments
 * straight up to it.
 */
package CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CtTextView extends AppCompatTextView {
    public CtTextView(Context context) {
        super(context);
    }

    public CtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
