/*
 * Holds six preset site titles and their URLs in two arrays matched by index. init must run before
 * the getters, which return null until then and hand out the arrays themselves rather than copies.
 */
package app.module.browser.ui.search.site;

/**
 * The preset sites of the browser home's bookmark grid, as parallel title and URL arrays.
 */
public final class DefaultSites {
    public static final DefaultSites INSTANCE = new DefaultSites();

    private String[] titles;
    private String[] urls;

    private DefaultSites() {
    }

    public void init() {
        titles = new String[]{"Google", "YouTube", "Facebook", "Amazon", "Yahoo", "eBay"};
        urls = new String[]{"https://www.google.com/", "https://www.youtube.com/", "https://www.facebook.com/",
                "https://www.amazon.com/", "https://www.yahoo.com/", "https://www.ebay.com/"};
    }

    public String[] getTitles() {
        return titles;
    }

    public String[] getUrls() {
        return urls;
    }
}
