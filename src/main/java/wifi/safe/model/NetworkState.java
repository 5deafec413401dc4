/*
 * A serializable connection snapshot that pairs a connected flag with a name; the fragment's
 * observer reads only the flag to detect disconnection.
 */
package wifi.safe.model;

import java.io.Serializable;

public class NetworkState implements Serializable {
    public boolean isConnect;
    public String name;

    public boolean isConnected() {
        return isConnect;
    }

    public void setConnected(boolean connect) {
        isConnect = connect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
