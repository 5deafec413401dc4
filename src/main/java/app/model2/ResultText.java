/*
 * Serializable holder for two title and description pairs, one prefixed org and one prefixed end.
 * Each field has a getter and a setter and stays null until set.
 */
package app.model2;

import java.io.Serializable;

public class ResultText implements Serializable {

    public String endDesc;

    public String endTitle;

    public String orgDesc;

    public String orgTitle;

    public String getEndDesc() {
        return endDesc;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }


}
