/*
 * Holds one entry of a filter list: an int resource for its thumbnail, a display name, the
 * GPUImage filter to apply and a selection flag. Only the flag can change after construction, so a
 * list can move the mark from one entry to another without rebuilding its items.
 */
package com.dorlevex.beautyselfiecamera.model;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter in the editor's list: thumbnail, name, the filter itself and whether it is chosen.
 */
public class FilterItem {
    private final int imageResource;
    private final String name;
    private final GPUImageFilter filter;
    private boolean selected;

    public FilterItem(int imageResource, String name, GPUImageFilter filter, boolean selected) {
        this.imageResource = imageResource;
        this.name = name;
        this.filter = filter;
        this.selected = selected;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
