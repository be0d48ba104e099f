/*
 * An event carrying one kind of content: text, text with a count, or a list of ImageItem. Each
 * constructor sets only the fields for its form and leaves the rest at their defaults.
 */
package jp.pritedor.tour.event;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.pritedor.tour.presentation.itinerary.ImageItem;

public class ContentEvent implements Event {

    /**
     * Each index equals its declaration position: IMAGE 0, DESCRIPTION 1, COUNT 2.
     */
    public enum ContentType {
        IMAGE(0), DESCRIPTION(1), COUNT(2);

        public int index;
        ContentType(int index){
            this.index = index;
        }
    }


    public ContentType type;
    private Bitmap image;
    public String text;
    public int count;
    public ArrayList<ImageItem> items;
    private boolean loaded;

    public ContentEvent(ContentType type, String text) {
        this.type = type;
        this.text = text;
        this.image = null;
        this.loaded = false;
    }


    /**
     * In this form, text stays null and count stays 0.
     */
    public ContentEvent(ContentType type, ArrayList<ImageItem> items) {
        this.type = type;
        this.items = items;
    }

    /**
     * In this form, items stays null.
     */
    public ContentEvent(ContentType type, String text, int count) {
        this.type = type;
        this.text = text;
        this.count = count;
    }
}
