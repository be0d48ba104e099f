/*
 * Final, empty implementation of Content that adds no state or behaviour.
 */
package jp.pritedor.tour.content.impl;

import jp.pritedor.tour.content.Content;

public final class ContentImpl implements Content {
}
