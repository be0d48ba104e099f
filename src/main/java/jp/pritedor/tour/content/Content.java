/*
 * Empty interface with no methods; ContentImpl implements it.
 */
package jp.pritedor.tour.content;

public interface Content {
}
