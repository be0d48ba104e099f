/*
 * Supplies the help manual and two show-once flags as Singles. The manual is read from a cached
 * file and parsed with Gson. It is kept only if every category and section is non-empty; otherwise
 * the bundled manual.json asset is used. The flag methods hand out shared SharedPreferences
 * readers and writers, one key per pair, and a reader returns true until its writer stores false.
 * Read and parse failures are swallowed and come back as a null Catalog.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.dao.Catalog;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.domain.model.ContentState;

public final class ManualRepository implements FlagRepository {

    @Override
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Joins every line with a newline and parses the whole text as one Catalog. An I/O or JSON
     * error yields null, and empty input also yields null from Gson. The caller owns and closes
     * the reader.
     */
    private static Catalog parseManual(BufferedReader reader) {
        Catalog catalog = null;
        try {
            StringBuilder contents = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                contents.append(line).append("\n");
            }
            Gson gson = new Gson();
            catalog = gson.fromJson(contents.toString(), Catalog.class);
        } catch (Exception ignored) {

        }
        return catalog;
    }

    /**
     * マニュアルの各カテゴリとセクションが空でないか検証する
     */
    private static boolean isManualValid(Catalog manual) {
        boolean result = false;
        // An empty category list fails; otherwise each category needs a non-empty name and at
        // least one section, and each section needs a non-empty title and at least one page.
        if (manual != null && manual.categories.size() > 0) {
            result = true;
            for (Catalog.Category category : manual.categories) {
                if (category.category == null || category.category.isEmpty()
                        || category.sections == null || category.sections.size() <= 0) {
                    result = false;
                    // The inner break only leaves the section loop, so the outer loop goes on, but
                    // nothing sets result back to true and the outcome stays false.
                    break;
                }
                for (Catalog.Section section : category.sections) {
                    if (section.title == null || section.title.isEmpty()
                            || section.pages == null || section.pages.size() == 0) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    static Catalog loadManualFromAssets() {
        Catalog result = null;
        BufferedReader reader = null;
        try {
            // A missing asset throws here, leaving the result null.
            InputStream stream = GoodsApplication.getInstance().getAssets().open("manual.json");
            reader = new BufferedReader(new InputStreamReader(stream));
            result = parseManual(reader);
        } catch (Exception ignored) {

        } finally {
            try {
                if (reader != null) {
                    // Closing the reader also closes the asset stream it wraps; errors from close
                    // are ignored.
                    reader.close();
                }
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * ファイルからマニュアルをロードする
     */
    static Catalog loadManualFromFile() {
        Catalog result = null;
        BufferedReader reader = null;
        try {
            // A missing file at the path ResourceCache resolves makes FileReader throw, which
            // gives null.
            String path = ResourceCache.resolvePath(AppConstants.manualFileName);
            File configFile = new File(path);
            reader = new BufferedReader(new FileReader(configFile));
            Catalog content = parseManual(reader);
            // A manual that parses but is incomplete is discarded, so ManualLoadAction falls back
            // to the asset.
            if (isManualValid(content)) {
                result = content;
            }
        } catch (Exception ignored) {

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * マニュアルデータを取得する。
     * リモートから取得したデータがローカルになければアセットから取得する。
     *
     * @return マニュアルデータ
     */
    @Override
    public final Single<ContentState> loadContentState() {
        return Single.create(new ManualLoadAction(this));
    }

    /**
     * マニュアル表示フラグを取得する（未設定ならtrue）
     */
    @Override
    public final Single<Boolean> shouldShowManual() {
        return Single.create(ManualShownQuery.INSTANCE);
    }

    /**
     * マニュアル表示フラグをfalseにする
     */
    @Override
    public final Single<Boolean> markManualShown() {
        // This writes the manual flag that shouldShowManual() reads.
        return Single.create(ManualShownReset.INSTANCE);
    }

    /**
     * マニュアルダイアログ表示フラグを取得する（未設定ならtrue）
     */
    @Override
    public final Single<Boolean> shouldShowCloseDialog() {
        return Single.create(ManualDialogShownQuery.INSTANCE);
    }

    /**
     * マニュアルダイアログ表示フラグをfalseにする
     */
    @Override
    public final Single<Boolean> markCloseDialogShown() {
        // This writes the dialog flag that shouldShowCloseDialog() reads.
        return Single.create(ManualDialogShownReset.INSTANCE);
    }
}
