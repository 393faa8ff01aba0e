/*
 * A TextView that sets its typeface from the .otf file under assets/font in each of its three
 * constructors, so the font applies however the view is created, whether from XML or from code.
 */
package valnofen.xx.angreji.sikhe;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceUtil extends TextView {
	Context context;
	
	public TypefaceUtil(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Must be stored before applyFont, which reads this.context for the assets.
		this.context = context;
		applyFont();
	}

	public TypefaceUtil(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applyFont();
	}

	public TypefaceUtil(Context context) {
		super(context);
		this.context = context;
		applyFont();
	}

	private void applyFont() {

		// Each instance loads the font from assets again, so every view gets its own Typeface
		// object.
		Typeface myTypeface = Typeface.createFromAsset(this.context.getAssets(),
				"font/HelveticaNeueLTStd-Lt.otf");

		setTypeface(myTypeface);
	}

}
