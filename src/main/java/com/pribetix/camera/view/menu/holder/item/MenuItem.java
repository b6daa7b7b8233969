package com.pribetix.camera.view.menu.holder.item;

/**
 * One choice of a camera menu function: a name and a dark/light icon pair.
 */
public class MenuItem {
    private String key;
    private String name;
    private int index;
    private int icon;
    private int selectedIcon;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    /** The dark icon, used over the light setting panel. */
    public int getOnIcon() {
        return icon;
    }

    /** The light icon, used over the preview. */
    public int getOffIcon() {
        return selectedIcon;
    }
}
