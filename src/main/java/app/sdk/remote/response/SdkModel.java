package app.sdk.remote.response;

import java.util.LinkedHashMap;

/**
 * The SDK switches of loadSdk's "datas", kept by name as the server sends them: nothing in the app
 * reads one switch by name, the whole set is stored (AdConfigStore) and announced by broadcast.
 */
public class SdkModel extends LinkedHashMap<String, Object> {
}
