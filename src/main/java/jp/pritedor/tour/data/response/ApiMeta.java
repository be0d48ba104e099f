/*
 * Declares no fields or methods; ApiResult keeps an instance as its meta value.
 */
package jp.pritedor.tour.data.response;

public class ApiMeta {
}
