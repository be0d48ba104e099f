/*
 * Loads the FAQ JSON file named by AppConstants.faqFileName from the path that ResourceCache
 * resolves, parses it with Gson into a CategoryListResponse, and checks it with
 * TourDataRepositoryImpl.isValidFaq. If the file is missing or the check fails, it emits a
 * successful TourDataResult carrying InternalError and a null payload. Read and parse exceptions
 * go to onError instead, unless the emitter is disposed. Subscribers must therefore inspect the
 * result code as well as handle errors.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jp.pritedor.tour.data.dao.CategoryListResponse;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.cache.ResourceCache;
import jp.pritedor.tour.domain.model.TourDataResult;

/**
 *TourData Loader
 */
final class TourDataLoader implements SingleOnSubscribe {
    /**
     * The repository that owns this loader.
     */
    private final TourDataRepositoryImpl owner;

    /**
     * @param owner 呼び出し元のリポジトリ
     */
    TourDataLoader(final TourDataRepositoryImpl owner) {
        this.owner = owner;
    }

    /**
     * JSONファイルを読み込み、検証した結果を通知する
     * @param emitter
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final String fileName = AppConstants.faqFileName;
        final String jsonPath = ResourceCache.resolvePath(fileName);
        final File jsonFile = new File(jsonPath);
        // A missing file does not raise an error. It arrives as a normal result with
        // InternalError.
        if (!jsonFile.exists()) {
            emitter.onSuccess(new TourDataResult(ResultCode.InternalError,null));
        } else {
            final StringBuilder localInputJsonString = new StringBuilder();
            try (final BufferedReader localInputJson = new BufferedReader(new FileReader(jsonFile))) {
                String line = "";
                // readLine strips line terminators, so each line is rejoined with a newline. The
                // JSON parser treats these as whitespace.
                while ((line = localInputJson.readLine()) != null) {
                    localInputJsonString.append(line);
                    localInputJsonString.append("\n");
                }
                final Gson gson = new Gson();
                // Gson returns null for an empty file. isValidFaq rejects null, so an empty file
                // yields InternalError rather than an exception.
                final CategoryListResponse faq = gson.fromJson(localInputJsonString.toString(),CategoryListResponse.class);
                if (TourDataRepositoryImpl.isValidFaq(faq)) {
                    emitter.onSuccess(new TourDataResult(ResultCode.Success,faq));
                } else {
                    emitter.onSuccess(new TourDataResult(ResultCode.InternalError,null));
                }
            } catch (final Exception e) {
                // The exception reaches the emitter only when emitter.isDisposed() returns false;
                // otherwise
                // it is dropped.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }
    }
}
