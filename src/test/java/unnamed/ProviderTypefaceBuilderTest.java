/*
 * Checks how ProviderTypefaceBuilder picks one font out of several candidates, first from
 * font-provider results and then from a font-family resource entry. Every candidate carries the
 * same real font bytes, so the only difference between them is which one gets used. The provider
 * case detects that through TrackedStream flags, and the resource case through what lands in
 * TypefaceCompat's cache. Both cases also check that an empty candidate list gives null.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.graphics.TypefaceCompat;
import android.support.v4.provider.FontsContractCompat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTypefaceBuilderTest {
    /**
     * Robolectric's application, whose assets and shadowed content resolver both helpers below
     * rely on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The app's own font file, as a font provider or a font resource would hand it over. */
    private byte[] fontBytes() throws IOException {
        // Real font data, so building a Typeface succeeds and the assertNotNull checks can hold.
        try (InputStream in = context.getAssets().open("font/HelveticaNeueLTStd-Lt.otf")) {
            return in.readAllBytes();
        }
    }

    /**
     * Records whether anything read through the three-argument read; the single-byte read() is not
     * overridden and leaves the flag untouched.
     */
    private static class TrackedStream extends ByteArrayInputStream {
        boolean read;

        TrackedStream(byte[] bytes) {
            super(bytes);
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            // Set before delegating, so even a read at end of stream counts as a read.
            read = true;
            return super.read(b, off, len);
        }
    }

    private FontsContractCompat.FontInfo font(String name, int weight, boolean italic, TrackedStream stream) {
        Uri uri = Uri.parse("content://fonts/" + name);
        // Makes Robolectric's content resolver hand back this stream when the builder opens the
        // uri, which is how the read flag ends up on the chosen candidate.
        shadowOf(context.getContentResolver()).registerInputStream(uri, stream);
        // Zero for the ttc index and the result code; only the uri, weight and italic flag vary
        // between candidates.
        return new FontsContractCompat.FontInfo(uri, 0, weight, italic, 0);
    }

    @Test
    public void requestFontReadsTheClosestFontWeightFirstThenItalic() throws IOException {
        ProviderTypefaceBuilder builder = new ProviderTypefaceBuilder();
        TrackedStream regular = new TrackedStream(fontBytes());
        TrackedStream boldItalic = new TrackedStream(fontBytes());
        TrackedStream semiBold = new TrackedStream(fontBytes());
        FontsContractCompat.FontInfo[] byWeight = {font("regular", 400, false, regular),
                font("bold-italic", 700, true, boldItalic), font("semi-bold", 600, false, semiBold)};
        // BOLD asks for weight 700, upright: regular is 300 away, semi-bold 100, bold-italic 0
        // with the wrong slant, and bold-italic still wins, so weight distance outranks slant.
        assertNotNull(builder.requestFont(context, null, byWeight, Typeface.BOLD));
        assertTrue(boldItalic.read);
        // Only the chosen font's stream is opened and read, never the others.
        assertFalse(regular.read || semiBold.read);

        TrackedStream italic = new TrackedStream(fontBytes());
        TrackedStream upright = new TrackedStream(fontBytes());
        FontsContractCompat.FontInfo[] byItalic = {font("italic", 400, true, italic),
                font("upright", 400, false, upright)};
        // NORMAL asks for 400, upright; both candidates weigh 400, so the slant decides and the
        // upright one is read.
        assertNotNull(builder.requestFont(context, null, byItalic, Typeface.NORMAL));
        assertTrue(upright.read);
        assertFalse(italic.read);

        // No candidates gives null rather than an exception.
        assertNull(builder.requestFont(context, null, new FontsContractCompat.FontInfo[0], Typeface.NORMAL));
    }

    @Test
    public void requestFontFromEntryBuildsTheClosestEntrysResourceThroughTypefaceCompat() {
        // Three distinct ids, one per entry, so the cache shows which entry was built.
        int lightId = 0x7f0b0000, regularId = 0x7f0b0001, boldId = 0x7f0b0002;
        // TypefaceCompat keys its cache by the resource's package name, id and style.
        Resources resources = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(),
                context.getResources().getConfiguration()) {
            // Returns the app's package for any id, so a cache key can be formed whatever ids the
            // entries carry.
            @Override
            public String getResourcePackageName(int id) {
                return context.getPackageName();
            }
        };
        FontResourcesParserCompat.FontFamilyFilesResourceEntry family =
                new FontResourcesParserCompat.FontFamilyFilesResourceEntry(new FontResourcesParserCompat.FontFileResourceEntry[]{
                        new FontResourcesParserCompat.FontFileResourceEntry("light.otf", 300, false, lightId),
                        new FontResourcesParserCompat.FontFileResourceEntry("regular.otf", 400, false, regularId),
                        new FontResourcesParserCompat.FontFileResourceEntry("bold.otf", 700, false, boldId)});
        ProviderTypefaceBuilder builder = new ProviderTypefaceBuilder();

        // NORMAL asks for 400, upright: regular matches exactly, while light and bold are each 100
        // away.
        assertNotNull(builder.requestFontFromEntry(context, family, resources, Typeface.NORMAL));
        // TypefaceCompat's cache is process-wide, so a hit here proves the builder went through
        // TypefaceCompat for this resource.
        assertNotNull(TypefaceCompat.findFromCache(resources, regularId, Typeface.NORMAL));
        // Neither of the other entries was built.
        assertNull(TypefaceCompat.findFromCache(resources, lightId, Typeface.NORMAL));
        assertNull(TypefaceCompat.findFromCache(resources, boldId, Typeface.NORMAL));
        // A family with no entries gives null.
        assertNull(builder.requestFontFromEntry(context,
                new FontResourcesParserCompat.FontFamilyFilesResourceEntry(new FontResourcesParserCompat.FontFileResourceEntry[0]),
                resources, Typeface.NORMAL));
    }
}
