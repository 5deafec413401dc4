/*
 * A serializable, Gson-mapped list of network names with insert-if-absent behaviour.
 */
package wifi.safe.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WifiCache implements Serializable {

    @SerializedName("wifi_cache_list")
    public List<String> cacheList = new ArrayList<>();

    public List<String> getCacheList() {
        return cacheList;
    }

    /**
     * Uses List.contains, so a name equal to one already stored is skipped; the lookup is linear
     * in the list size.
     */
    public void addCache(String name) {
        if (!cacheList.contains(name)) {
            cacheList.add(name);
        }
    }
}
