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

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTypefaceBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The app's own font file, as a font provider or a font resource would hand it over. */
    private byte[] fontBytes() throws IOException {
        try (InputStream in = context.getAssets().open("font/HelveticaNeueLTStd-Lt.otf")) {
            return in.readAllBytes();
        }
    }

    private static class TrackedStream extends ByteArrayInputStream {
        boolean read;

        TrackedStream(byte[] bytes) {
            super(bytes);
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            read = true;
            return super.read(b, off, len);
        }
    }

    private FontProviderContract.ProviderFont font(String name, int weight, boolean italic, TrackedStream stream) {
        Uri uri = Uri.parse("content://fonts/" + name);
        shadowOf(context.getContentResolver()).registerInputStream(uri, stream);
        return new FontProviderContract.ProviderFont(uri, weight, italic);
    }

    @Test
    public void requestFontReadsTheClosestFontWeightFirstThenItalic() throws IOException {
        ProviderTypefaceBuilder builder = new ProviderTypefaceBuilder();
        TrackedStream regular = new TrackedStream(fontBytes());
        TrackedStream boldItalic = new TrackedStream(fontBytes());
        TrackedStream semiBold = new TrackedStream(fontBytes());
        FontProviderContract.ProviderFont[] byWeight = {font("regular", 400, false, regular),
                font("bold-italic", 700, true, boldItalic), font("semi-bold", 600, false, semiBold)};
        assertNotNull(builder.requestFont(context, null, byWeight, Typeface.BOLD));
        assertTrue(boldItalic.read);
        assertFalse(regular.read || semiBold.read);

        TrackedStream italic = new TrackedStream(fontBytes());
        TrackedStream upright = new TrackedStream(fontBytes());
        FontProviderContract.ProviderFont[] byItalic = {font("italic", 400, true, italic),
                font("upright", 400, false, upright)};
        assertNotNull(builder.requestFont(context, null, byItalic, Typeface.NORMAL));
        assertTrue(upright.read);
        assertFalse(italic.read);

        assertNull(builder.requestFont(context, null, new FontProviderContract.ProviderFont[0], Typeface.NORMAL));
    }

    @Test
    public void requestFontFromEntryBuildsTheClosestEntrysResourceThroughTypefaceFactory() throws IOException {
        byte[] bytes = fontBytes();
        int regularId = 0x7f0b0001;
        // Only the regular entry's resource holds a font: any other id is not found.
        Resources resources = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(),
                context.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (id != regularId) {
                    throw new NotFoundException("no resource " + id);
                }
                return new ByteArrayInputStream(bytes);
            }
        };
        FontXmlParser.FontFamilyEntry family = new FontXmlParser.FontFamilyEntry(new FontXmlParser.FontFileEntry[]{
                new FontXmlParser.FontFileEntry("light.otf", 300, false, 0x7f0b0000),
                new FontXmlParser.FontFileEntry("regular.otf", 400, false, regularId),
                new FontXmlParser.FontFileEntry("bold.otf", 700, false, 0x7f0b0002)});
        ProviderTypefaceBuilder builder = new ProviderTypefaceBuilder();

        assertNotNull(builder.requestFontFromEntry(context, family, resources, Typeface.NORMAL));
        assertNull(builder.requestFontFromEntry(context, family, resources, Typeface.BOLD));
        assertNull(builder.requestFontFromEntry(context,
                new FontXmlParser.FontFamilyEntry(new FontXmlParser.FontFileEntry[0]), resources, Typeface.NORMAL));
    }
}
