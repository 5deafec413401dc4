/*
 * Pairs a registry key with a pixel margin; of builds the key from tag and orientation with a null
 * direction, which is the same fallback key that MarginRegistry.resolveMargin builds.
 */
package app.search.margin;

import app.action.SearchUtils;

public class MarginRule {

    public String key;
    public int margin;

    public static MarginRule of(String tag,
                                String orientation,
                                int margin) {
        String key = SearchUtils.buildKey(tag, orientation, null);
        return new MarginRule(key, margin);
    }

    public MarginRule(String key, int margin) {
        this.key = key;
        this.margin = margin;
    }

}
