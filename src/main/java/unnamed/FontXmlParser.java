package unnamed;

/**
 * The entries of a font family resource: one font file each, with its style and resource id.
 */
public class FontXmlParser {

    public static class FontFamilyEntry {
        private final FontFileEntry[] entries;

        public FontFamilyEntry(FontFileEntry[] entries) {
            this.entries = entries;
        }

        public FontFileEntry[] getEntries() {
            return entries;
        }
    }

    public static class FontFileEntry {
        private final String fileName;
        private final int weight;
        private final boolean italic;
        private final int resourceId;

        public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResourceId() {
            return resourceId;
        }
    }
}
