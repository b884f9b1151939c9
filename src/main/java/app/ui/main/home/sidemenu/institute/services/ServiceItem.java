/*
 * A plain holder whose fields ServiceAdapter reads directly: id goes to screenFor, drawable to the
 * row background, title to the text.
 */
package app.ui.main.home.sidemenu.institute.services;

/**
 * One tile of the institute's service grid: its id (which screen it opens), its background and
 * its title.
 */
public class ServiceItem {

    public int id;
    public int drawable;
    public String title;

    public ServiceItem(int id, int drawable, String title) {
        this.id = id;
        this.drawable = drawable;
        this.title = title;
    }
}
