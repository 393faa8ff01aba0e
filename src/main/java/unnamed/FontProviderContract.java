package unnamed;

import android.net.Uri;

/**
 * What a font provider answers: where each font's bytes are and its style.
 */
public class FontProviderContract {

    public static class ProviderFont {
        private final Uri uri;
        private final int weight;
        private final boolean italic;

        public ProviderFont(Uri uri, int weight, boolean italic) {
            this.uri = uri;
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
