/*
 * A single shared instance holds the list of IconItems set from the configuration. Lookups walk
 * that list by name. Until setIconItems is called, every lookup returns null.
 */
package app.data.repository;

import com.dalretec.modellib.data.model.IconInfo;

import app.data.model.IconItem;

import java.util.List;

/**
 * Holds the icon menu built from the app configuration and looks icons up by name.
 */
public class UserRepository {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final UserRepository INSTANCE = new UserRepository();

    private List<IconItem> iconItems;

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through here.
     */
    public void setIconItems(List<IconItem> iconItems) {
        this.iconItems = iconItems;
    }

    public List<IconItem> getIconItems() {
        return iconItems;
    }

    /**
     * The icon stored under that name, or null when there is none.
     */
    public IconInfo getIconInfo(String name) {
        // Returns null when no name is given or no list has been set yet.
        if (name == null || iconItems == null) return null;
        for (IconItem item : iconItems) {
            // Items are compared by exact name, and the first match wins when names repeat.
            if (name.equals(item.getName())) return item.getIconInfo();
        }
        return null;
    }
}
