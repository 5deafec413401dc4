/*
 * Stores pixel margins under string keys and applies them to a view's layout params by tag,
 * orientation and side. register fills the map from MarginRule objects. applyLeftMargin and
 * applyRightMargin look up a value through resolveMargin and write it both to the plain left or
 * right field and, through SearchUtils, to the start or end margin, then set the params back on
 * the view.
 */
package app.search.margin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.action.SearchUtils;

import java.util.HashMap;

public class MarginRegistry {

    public HashMap<String, Integer> margins = new HashMap<>();

    public void register(MarginRule rule) {
        // Rules with a null or empty key are dropped, and a later rule with the same key replaces
        // the earlier value.
        if (TextUtils.isEmpty(rule.key)) return;
        this.margins.put(rule.key, rule.margin);
    }

    public void applyRightMargin(View targetView, String tag, boolean landScape) {
        int rightMargin = resolveMargin(tag, landScape, "right");
        // A negative result means no rule matched, so the view's params are left unchanged.
        if (rightMargin < 0) return;
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = rightMargin;
        }
        SearchUtils.setEndMargin(params, rightMargin);
        targetView.setLayoutParams(params);
    }

    public void applyLeftMargin(View targetView, String tag, boolean landScape) {
        int leftMargin = resolveMargin(tag, landScape, "left");
        if (leftMargin < 0) return;
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = leftMargin;
        }
        SearchUtils.setStartMargin(params, leftMargin);
        targetView.setLayoutParams(params);
    }

    // Prefers the direction-specific margin, falls back to the orientation-wide one; -1 if neither is registered.
    public final int resolveMargin(String tag, boolean landScape, String direction) {
        String orientation = landScape ? "land" : "port";
        String key = SearchUtils.buildKey(tag, orientation, direction);
        boolean containsKey = margins.containsKey(key);
        // Rules made by MarginRule.of carry no direction, so lookups for "left" or "right" miss
        // here and fall back to the key built with a null direction.
        if (!containsKey) {
            key = SearchUtils.buildKey(tag, orientation, null);
        }
        containsKey = margins.containsKey(key);
        if (!containsKey) {
            return -1;
        }
        return margins.get(key);
    }

}
