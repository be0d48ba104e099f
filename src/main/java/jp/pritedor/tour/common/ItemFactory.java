/*
 * Wraps the PassportResult.Item constructor, passing imageType and fileName through unchanged; the
 * private constructor leaves only the static method.
 */
package jp.pritedor.tour.common;

import jp.pritedor.tour.domain.model.PassportResult;

/**
 * Builds the download entry for one image: its type gives the folder on the resource server.
 */
public final class ItemFactory {

    private ItemFactory() {
    }

    public static PassportResult.Item create(int imageType, String fileName) {
        return new PassportResult.Item(imageType, fileName);
    }
}
