package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

/**
 * Builds Typefaces through its backend, a ProviderTypefaceBuilder.
 */
public class TypefaceFactory {

    interface Backend {
        Typeface requestFont(Context context, CancellationSignal cancellationSignal,
                             FontProviderContract.ProviderFont[] fonts, int attributeBits);

        Typeface requestFontFromEntry(Context context, FontXmlParser.FontFamilyEntry family,
                                      Resources resources, int attributeBits);

        Typeface createFromResource(Context context, Resources resources, int id, String path,
                                    int attributeBits);
    }

    private static final Backend backend = new ProviderTypefaceBuilder();

    public static Typeface createFromResourcesFile(Context context, Resources resources, int id,
                                                   String path, int attributeBits) {
        return backend.createFromResource(context, resources, id, path, attributeBits);
    }
}
