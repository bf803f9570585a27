/*
 * Immutable holder of a service's name, link and icon link; toString returns the name alone, so
 * string rendering shows only it.
 */
package app.model;

/** An email service of the home grids. */
public class AppInfo {

    public final String name;
    public final String url;
    public final String iconUrl;

    public AppInfo(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return name;
    }
}
