/*
 * Deletes a file and counts a file that was already absent as a success.
 */
package jp.pritedor.tour.util;

import java.io.File;

/**
 * ファイルUtils.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * ファイル削除.
     *
     * @param file 対象ファイル
     * @return 削除後にファイルが存在しなければtrue
     */
    public static boolean delete(File file) {
        return !file.exists() || file.delete();
    }
}
