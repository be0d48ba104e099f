/*
 * Wraps the pending download list with a precomputed emptiness flag. Each Item is built in one of
 * its two forms.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

/**
 * The resources to download after a data update: images by type and file name, or files by URL.
 */
public final class PassportResult {
    public List<Item> entries;
    public boolean hasEntries;

    public PassportResult(List<Item> entries) {
        this.entries = entries;
        // Fixed at construction: adding to or clearing entries afterwards does not update it, and
        // a null list throws NullPointerException here.
        this.hasEntries = !entries.isEmpty();
    }

    public static final class Item {
        /** The image type (Definitions.ImageType) that gives the folder. */
        public int path;
        public String fileName;
        /** Set instead of path and fileName for a file given by its full URL. */
        public String url;

        public Item(int path, String fileName) {
            this.path = path;
            this.fileName = fileName;
        }

        /**
         * Leaves path at 0 and fileName null, so a non-null url marks this form.
         */
        public Item(String url) {
            this.url = url;
        }
    }
}
