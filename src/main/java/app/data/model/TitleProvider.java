/*
 * Any type that can supply a title string.
 */
package app.data.model;

public interface TitleProvider {

    /**
     * Returns the title to show for this item.
     */
    String getTitle();

}
