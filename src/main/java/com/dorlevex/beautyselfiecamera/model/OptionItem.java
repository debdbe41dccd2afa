package com.dorlevex.beautyselfiecamera.model;

/**
 * An editor option: its title, icon and whether it is the selected one.
 */
public class OptionItem {
    private final String title;
    private final int icon;
    private boolean selected;

    public OptionItem(String title, int icon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
