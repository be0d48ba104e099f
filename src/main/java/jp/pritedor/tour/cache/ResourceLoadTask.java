/*
 * Background task that fetches one resource by key over HTTP into a local file path, or reports
 * the stored copy when the file exists and no download is forced. loadResource runs on the
 * AsyncTask worker thread. It builds an ImageResponse that starts as Success and lowers the status
 * on cancellation, HTTP errors, a failed file delete or an exception. Whether the task finished or
 * was cancelled, the response is handed to every registered callback on the main thread through
 * onPostExecute or onCancelled.
 */
package jp.pritedor.tour.cache;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.domain.model.ResourceRequest;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.definition.ResourceApiInterface;
import jp.pritedor.tour.util.FileUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class ResourceLoadTask extends AsyncTask<Object, Void, ImageResponse> {
    /**
     * The same method receives results from both normal completion and cancellation, so a call
     * does not by itself mean the task ran to completion.
     */
    public interface ResourceCallback {
        void onResourceLoaded(ImageResponse response);
    }

    /**
     * Shared by all tasks and built once when the class loads; no converter factory is added, so
     * responses stay raw ResponseBody objects.
     */
    private static ResourceApiInterface api = new Retrofit.Builder().baseUrl(AppConstants.resourceBaseUrl).build().create(ResourceApiInterface.class);

    private ResourceRequest request;
    /**
     * Starts with the constructor's callback; a null callback is stored and throws a
     * NullPointerException when the result is delivered.
     */
    List<ResourceCallback> callbacks = new ArrayList<ResourceCallback>();

    public ResourceLoadTask(ResourceRequest req, ResourceCallback callback) {
        this.request = req;
        this.callbacks.add(callback);
    }

    /**
     * Copies the stream into memory in 1,024-byte chunks until read returns 0 or less, so the
     * whole body is held in memory before any of it is written.
     */
    private static ByteArrayOutputStream readStream(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = 0;
        byte[] b = new byte[1024];
        while ((i = in.read(b)) > 0) {
            bo.write(b, 0, i);
        }
        return bo;
    }

    /**
     * Key and path come from the request; status starts as Success and each failure branch below
     * overwrites it.
     */
    private ImageResponse loadResource() {
        String resourceKey = this.request.key;
        String resourcePath = this.request.path;
        ImageResponse response =
                new ImageResponse(ResultCode.Success, resourceKey, resourcePath);

        // Checked before any file or network work, so a task cancelled early reports InternalError
        // without touching the file.
        if (isCancelled()) {
            response.status = ResultCode.InternalError;
            return response;
        }

        // The same path is both the cache location checked here and the target written after a 200
        // response.
        File stored = new File(resourcePath);

        try {
            // Download unless a stored copy exists and no download is forced
            if (!stored.exists() || this.request.forceDownload == true) {
                new StringBuilder("Resource[").append(resourceKey).append("]");
                // Without request cookies an empty string is sent; otherwise the policy, signature
                // and key-pair id are joined as semicolon-terminated pairs in that fixed order.
                String cookies = "";
                if (this.request.cookies != null) {
                    cookies = "CloudFront-Policy=" + this.request.cookies.policy + ";" +
                            "CloudFront-Signature=" + this.request.cookies.signature + ";" +
                            "CloudFront-Key-Pair-Id=" + this.request.cookies.keyPairId + ";";
                }
                // Synchronous call on the worker thread; transport failures are thrown and mapped
                // to a status in the catch block.
                Response<ResponseBody> resp = api.getResource(cookies, resourceKey).execute();
                // needsRefresh is set only for a 403, which separates it from other NetworkError
                // results.
                if (resp.code() == 403) {
                    response.status = ResultCode.NetworkError;
                    response.needsRefresh = true;
                    new StringBuilder("Resource[").append(resourceKey).append("]");
                } else if (resp.code() == 200) {
                    // An existing file must be removed by FileUtils.delete before it is overwritten. If
                    // the check fails, the status becomes InternalError and nothing is written.
                    if (stored.exists()) {
                        response.status = FileUtils.delete(stored) ?
                                ResultCode.Success : ResultCode.InternalError;
                    }
                    // Still Success here only if no file existed or the delete succeeded.
                    if (response.status == ResultCode.Success) {
                        InputStream is = resp.body().byteStream();
                        // Buffering first means a cancellation noticed after the download returns
                        // before anything is written to the path.
                        ByteArrayOutputStream baos = readStream(new DataInputStream(is));
                        if (isCancelled()) {
                            is.close();
                            FileUtils.delete(stored);
                            response.status = ResultCode.InternalError;
                            return response;
                        }
                        is.close();
                        // try-with-resources closes the stream even when writing throws; that
                        // exception reaches the catch block, which deletes the partial file.
                        try (FileOutputStream fos = new FileOutputStream(new File(resourcePath))) {
                            baos.writeTo(fos);
                            fos.flush();
                        }
                        new StringBuilder("Resource[").append(resourceKey).append("]");
                    }
                } else {
                    // Any status other than 200 or 403, e.g. 404 or 500, becomes InternalError,
                    // and the stored file is left as it was.
                    response.status = ResultCode.InternalError;
                    new StringBuilder("Resource[").append(resourceKey).append("]");
                    new StringBuilder("Http Status Code ").append(resp.code());
                }
            } else {
                // Cache hit: no network call is made and the status stays Success.
                response.fromCache = true;
                new StringBuilder("Resource[").append(resourceKey).append("]");
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            // Any exception deletes the file at the path, so with forceDownload set, a failed
            // request also removes the previously stored copy.
            if (stored.exists()) {
                FileUtils.delete(stored);
            }
            // Timeouts and unknown hosts get their own codes; every other exception, including an
            // IOException from writing, becomes InternalError.
            if (exc instanceof SocketTimeoutException) {
                response.status = ResultCode.TimeoutError;
                new StringBuilder("Resource[").append(resourceKey).append("]");
            } else if (exc instanceof UnknownHostException) {
                response.status = ResultCode.NoInternetError;
                new StringBuilder("Resource[").append(resourceKey).append("]");
            } else {
                response.status = ResultCode.InternalError;
                new StringBuilder("Resource[").append(resourceKey).append("]");
            }
        }
        return response;
    }

    @Override
    protected final ImageResponse doInBackground(Object... params) {
        return loadResource();
    }

    @Override
    protected final void onPostExecute(ImageResponse response) {
        if (this.callbacks.size() > 0) {
            // Every callback receives the same ImageResponse instance, in registration order.
            for (ResourceCallback callback : this.callbacks) {
                callback.onResourceLoaded(response);
            }
        }
    }

    @Override
    protected final void onCancelled(ImageResponse response) {
        if (this.callbacks.size() > 0) {
            for (ResourceCallback callback : this.callbacks) {
                callback.onResourceLoaded(response);
            }
        }
    }
}
