/*
 * Holds a url and title pair; both stay null until their setters are called.
 */
package app.virus.model;

import java.io.Serializable;

public class UrlInfo implements Serializable {
    public String url;
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
