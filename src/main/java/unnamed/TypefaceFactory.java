/*
 * Declares Backend, what a typeface backend must offer: build a Typeface from font-provider
 * results, from a parsed font-family resource entry, or from one font resource given by id and
 * path.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.provider.FontsContractCompat;

/**
 * The three ways a Typeface backend builds a Typeface; ProviderTypefaceBuilder is one.
 */
public class TypefaceFactory {

    interface Backend {
        /**
         * attributeBits carries Typeface style flags such as Typeface.BOLD or Typeface.NORMAL, and
         * the tests call this with a null cancellationSignal.
         */
        Typeface requestFont(Context context, CancellationSignal cancellationSignal,
                             FontsContractCompat.FontInfo[] fonts, int attributeBits);

        Typeface requestFontFromEntry(Context context,
                                      FontResourcesParserCompat.FontFamilyFilesResourceEntry family,
                                      Resources resources, int attributeBits);

        Typeface createFromResource(Context context, Resources resources, int id, String path,
                                    int attributeBits);
    }
}
