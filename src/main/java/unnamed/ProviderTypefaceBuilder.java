/*
 * Builds Typeface objects for the support library's font loading, either from fonts offered by a
 * font provider or from font files packaged as resources. Both request paths first pick one
 * candidate with findClosest, which scores fonts by weight distance and italic match against the
 * requested style bits. Provider fonts are read through the content resolver and resource fonts by
 * resource id. In both cases the bytes go to a temporary file, because Typeface.createFromFile
 * needs a path, and that file is deleted afterwards. Failures return null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.graphics.TypefaceCompat;
import android.support.v4.graphics.TypefaceCompatUtil;
import android.support.v4.provider.FontsContractCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class ProviderTypefaceBuilder implements TypefaceFactory.Backend
{

    /**
     * Lets findClosest read the italic flag and weight from either font entry type, since the two
     * share no common base.
     */
    interface FontScorer<T>
    {
        boolean matches(T font);
        int getWeight(T font);
    }

    private static <T> T findClosest(T[] fonts, int attributeBits, FontScorer<T> scorer)
    {
        // The BOLD bit sets the target weight to 700; otherwise the target is 400.
        int targetWeight = (attributeBits & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (attributeBits & Typeface.ITALIC) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (T font : fonts)
        {
            // Weight distance counts double and an italic mismatch adds 1. Any weight gap of 1 or
            // more therefore scores at least 2 and outweighs italics, so the italic flag only
            // decides between fonts at equal weight distance. Example: a bold italic request (700,
            // italic) scores a 700 upright font at 1 and a 400 italic font at 600, so the upright
            // font wins.
            int score = 2 * Math.abs(scorer.getWeight(font) - targetWeight)
                    + (scorer.matches(font) == targetItalic ? 0 : 1);
            // The strict comparison keeps the first of tied fonts. An empty array returns null.
            if (best == null || bestScore > score)
            {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    protected FontsContractCompat.FontInfo selectBestFont(FontsContractCompat.FontInfo[] fonts, int attributeBits)
    {
        return findClosest(fonts, attributeBits, new FontScorer<FontsContractCompat.FontInfo>()
        {
            @Override
            public boolean matches(FontsContractCompat.FontInfo font)
            {
                return isItalic(font);
            }

            @Override
            public int getWeight(FontsContractCompat.FontInfo font)
            {
                return font.getWeight();
            }

            public boolean isItalic(FontsContractCompat.FontInfo font)
            {
                return font.isItalic();
            }
        });
    }

    protected Typeface createTypefaceFromStream(Context context, InputStream inputStream)
    {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null)
        {
            return null;
        }

        try
        {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, inputStream))
            {
                return null;
            }
            // The finally block deletes the temp file on every path, including after a typeface
            // has been returned.
            return Typeface.createFromFile(tmpFile.getPath());
        }
        catch (RuntimeException e)
        {
            // There was a problem creating the typeface
        }
        finally
        {
            tmpFile.delete();
        }
        return null;
    }

    @Override
    public Typeface requestFont(Context context, CancellationSignal cancellationSignal,
                                FontsContractCompat.FontInfo[] fonts, int attributeBits)
    {
        // An empty array returns null before any selection is made.
        if (fonts.length < 1)
        {
            return null;
        }
        FontsContractCompat.FontInfo fontToUse = selectBestFont(fonts, attributeBits);
        InputStream stream = null;
        try
        {
            // An IOException from opening the provider URI yields null. The finally block closes
            // the stream whether or not a typeface was built.
            stream = context.getContentResolver().openInputStream(fontToUse.getUri());
            return createTypefaceFromStream(context, stream);
        }
        catch (IOException e)
        {
            return null;
        }
        finally
        {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }


    private FontResourcesParserCompat.FontFileResourceEntry selectBestEntry(
            FontResourcesParserCompat.FontFamilyFilesResourceEntry family, int attributeBits)
    {
        return findClosest(family.getEntries(), attributeBits,
                new FontScorer<FontResourcesParserCompat.FontFileResourceEntry>()
        {
            @Override
            public boolean matches(FontResourcesParserCompat.FontFileResourceEntry entry)
            {
                return isItalic(entry);
            }

            @Override
            public int getWeight(FontResourcesParserCompat.FontFileResourceEntry entry)
            {
                return entry.getWeight();
            }

            public boolean isItalic(FontResourcesParserCompat.FontFileResourceEntry entry)
            {
                return entry.isItalic();
            }
        });
    }

    @Override
    public Typeface requestFontFromEntry(Context context,
                                FontResourcesParserCompat.FontFamilyFilesResourceEntry family,
                                Resources resources, int attributeBits)
    {
        FontResourcesParserCompat.FontFileResourceEntry entrySet = selectBestEntry(family, attributeBits);
        // Null only when the family has no entries, because findClosest returns null for an empty
        // array.
        if (entrySet == null)
        {
            return null;
        }
        return TypefaceCompat.createFromResourcesFontFile(context, resources, entrySet.getResourceId(),
                entrySet.getFileName(), attributeBits);
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources,
                                       int id, String path, int attributeBits)
    {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null)
        {
            return null;
        }

        try
        {
            // Same temp-file steps as createTypefaceFromStream, but the bytes come from the
            // resource id instead of a stream.
            if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, id))
            {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        }
        catch (RuntimeException e)
        {
            // There was a problem creating the typeface
            return null;
        }
        finally
        {
            tmpFile.delete();
        }
    }
}
