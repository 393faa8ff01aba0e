package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Backend that picks the font closest to the requested style, then builds the Typeface by copying
 * the font bytes to a temp file and loading that file by path.
 */
class ProviderTypefaceBuilder implements TypefaceFactory.Backend
{

    interface FontScorer<T>
    {
        boolean matches(T font);
        int getWeight(T font);
    }

    /**
     * Returns the lowest-scoring font, or null for an empty array. On a tie the earlier font wins,
     * because only a strictly lower score replaces the current best.
     */
    private static <T> T findClosest(T[] fonts, int attributeBits, FontScorer<T> scorer)
    {
        // The BOLD bit maps to weight 700. Any other style maps to 400.
        int targetWeight = (attributeBits & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (attributeBits & Typeface.ITALIC) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (T font : fonts)
        {
            // Weight distance is doubled and an italic mismatch adds only 1, so any weight
            // difference outranks italic. For example, with target 700 upright, a 600 upright font
            // scores 200 and a 700 italic font scores 1.
            int score = 2 * Math.abs(scorer.getWeight(font) - targetWeight)
                    + (scorer.matches(font) == targetItalic ? 0 : 1);
            if (best == null || bestScore > score)
            {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    protected FontProviderContract.ProviderFont selectBestFont(FontProviderContract.ProviderFont[] fonts, int attributeBits)
    {
        return findClosest(fonts, attributeBits, new FontScorer<FontProviderContract.ProviderFont>()
        {
            @Override
            public boolean matches(FontProviderContract.ProviderFont font)
            {
                return isItalic(font);
            }

            @Override
            public int getWeight(FontProviderContract.ProviderFont font)
            {
                return font.getWeight();
            }

            public boolean isItalic(FontProviderContract.ProviderFont font)
            {
                return font.isItalic();
            }
        });
    }

    /**
     * Returns null if no temp file is available, the copy fails, or Typeface creation throws a
     * RuntimeException. The caller keeps ownership of the stream and must close it.
     */
    protected Typeface createTypefaceFromStream(Context context, InputStream inputStream)
    {
        File tmpFile = FontFileUtil.getTempFile(context);
        if (tmpFile == null)
        {
            return null;
        }

        try
        {
            if (!FontFileUtil.copyToFile(tmpFile, inputStream))
            {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        }
        catch (RuntimeException e)
        {
            // There was a problem creating the typeface
        }
        finally
        {
            // The temp file is deleted on every path, including after success, because the
            // Typeface has already been created from it.
            tmpFile.delete();
        }
        return null;
    }

    @Override
    public Typeface requestFont(Context context, CancellationSignal cancellationSignal,
                                FontProviderContract.ProviderFont[] fonts, int attributeBits)
    {
        // An empty array returns null before any selection is made.
        if (fonts.length < 1)
        {
            return null;
        }
        FontProviderContract.ProviderFont fontToUse = selectBestFont(fonts, attributeBits);
        InputStream stream = null;
        try
        {
            // If opening the URI throws, the stream stays null and the method returns null.
            // Otherwise the stream is closed in finally after the Typeface is built.
            stream = context.getContentResolver().openInputStream(fontToUse.getUri());
            return createTypefaceFromStream(context, stream);
        }
        catch (IOException e)
        {
            return null;
        }
        finally
        {
            FontFileUtil.closeQuietly(stream);
        }
    }


    private FontXmlParser.FontFileEntry selectBestEntry(FontXmlParser.FontFamilyEntry family, int attributeBits)
    {
        return findClosest(family.getEntries(), attributeBits, new FontScorer<FontXmlParser.FontFileEntry>()
        {
            @Override
            public boolean matches(FontXmlParser.FontFileEntry entry)
            {
                return isItalic(entry);
            }

            @Override
            public int getWeight(FontXmlParser.FontFileEntry entry)
            {
                return entry.getWeight();
            }

            public boolean isItalic(FontXmlParser.FontFileEntry entry)
            {
                return entry.isItalic();
            }
        });
    }

    @Override
    public Typeface requestFontFromEntry(Context context, FontXmlParser.FontFamilyEntry family,
                                Resources resources, int attributeBits)
    {
        // This is null only when the family has no entries.
        FontXmlParser.FontFileEntry entrySet = selectBestEntry(family, attributeBits);
        if (entrySet == null)
        {
            return null;
        }
        return TypefaceFactory.createFromResourcesFile(context, resources, entrySet.getResourceId(),
                entrySet.getFileName(), attributeBits);
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources,
                                       int id, String path, int attributeBits)
    {
        File tmpFile = FontFileUtil.getTempFile(context);
        if (tmpFile == null)
        {
            return null;
        }

        try
        {
            if (!FontFileUtil.copyResourceToFile(tmpFile, resources, id))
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
