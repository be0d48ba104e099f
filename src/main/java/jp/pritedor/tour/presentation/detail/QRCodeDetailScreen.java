/*
 * Presenter holding an injected MapPresenter and Content, plus display settings. Only the
 * MapPresenter is registered with the inherited disposables.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.cache.MapPresenter;
import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.presentation.base.BasePresenter;

public class QRCodeDetailScreen extends BasePresenter {
    @Inject
    public QRCodeDetailScreen(MapPresenter mapPresenter, Content content) {
        this.mapPresenter = mapPresenter;
        this.content = content;
        this.disposables.add(mapPresenter);
    }

    public MapPresenter mapPresenter;

    private Content content;

    /**
     * Public display defaults: an empty caption, enabled true, and the same colour string for
     * background and text until a caller changes them.
     */
    public String caption = "";
    public boolean enabled = true;
    public String backgroundColor = "#000000";
    public String textColor = "#000000";
}
