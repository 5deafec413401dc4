/*
 * Serializable item pairing a title with a URL, both set in the constructor and read through
 * getters.
 */
package app.item;

public class LinkItem extends BaseItem2 {

    public String url;

    public String title;

    public LinkItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


}
